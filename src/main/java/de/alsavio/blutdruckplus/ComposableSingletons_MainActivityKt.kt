/*
 * Holds ready-made Compose content lambdas for buttons, dialog slots and empty-state messages,
 * each looking up its text through stringResource when it is composed. The lambdas share the
 * colors Blue, Secondary and White and the helpers HealthBadge and CupIcon. Nothing here keeps
 * state, and there is no required call order. Each lambda is a val, so every read returns the same
 * instance. A lambda's receiver type decides where it may be passed: RowScope content goes into
 * row-based slots such as button bodies, ColumnScope content goes into columns, and plain lambdas
 * go into title slots.
 */
@file:Suppress("unused", "FunctionName", "PropertyName", "RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon")

package de.alsavio.blutdruckplus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$MainActivityKt` {

  /**
   * This draws the same text in the same color as reportsPrivacyLink, but it is a separate value,
   * so changing one does not change the other.
   */
  internal val privacyDialogLink: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.privacy_link),
      color = Blue
    )
  }

  /**
   * This is the uncolored close label; supportDialogClose and languageDialogClose use the same
   * string but draw it in Blue.
   */
  internal val privacyDialogClose: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.close)
    )
  }

  /**
   * The order is badge, then an 11dp gap, then the label. maxLines = 2 lets a long translation
   * wrap once, and any text beyond that is cut off by the default overflow.
   */
  internal val saveButtonContent: @Composable RowScope.() -> Unit = {
    HealthBadge()
    Spacer(Modifier.width(11.dp))
    Text(
      text = stringResource(R.string.save_to_health_connect),
      fontSize = 17.sp,
      fontWeight = FontWeight.Bold,
      maxLines = 2
    )
  }

  /**
   * The icon is fixed at 28dp, and the label is limited to one line, unlike saveButtonContent's
   * two.
   */
  internal val supportButtonContent: @Composable RowScope.() -> Unit = {
    CupIcon(
      modifier = Modifier.size(28.dp),
      color = Blue
    )
    Spacer(Modifier.width(9.dp))
    Text(
      text = stringResource(R.string.support_app),
      fontSize = 17.sp,
      fontWeight = FontWeight.Bold,
      maxLines = 1
    )
  }

  internal val successTitle: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.success_title),
      fontWeight = FontWeight.Bold
    )
  }

  internal val successOk: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.ok)
    )
  }

  internal val supportTitle: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.support_title)
    )
  }

  internal val otherAmount: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.other_amount)
    )
  }

  internal val bankTransferRequest: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.bank_transfer_request)
    )
  }

  internal val supportDialogClose: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.close),
      color = Blue
    )
  }

  internal val allowReading: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.allow_reading)
    )
  }

  /**
   * This has a ColumnScope receiver, so it can only be used as column content; the 18dp padding
   * applies to the text itself.
   */
  internal val noValues: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(R.string.no_values),
      color = Secondary,
      fontSize = 16.sp,
      modifier = Modifier.padding(18.dp)
    )
  }

  internal val allowHealthReading: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.allow_health_reading),
      color = Blue
    )
  }

  internal val statisticsEmpty: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(R.string.statistics_empty),
      color = Secondary,
      modifier = Modifier.padding(18.dp)
    )
  }

  internal val exportPdf: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.export_pdf),
      fontWeight = FontWeight.Bold
    )
  }

  internal val exportCsv: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.export_csv),
      fontWeight = FontWeight.Bold
    )
  }

  internal val reportsPrivacyLink: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.privacy_link),
      color = Blue
    )
  }

  /**
   * The text is a fixed string rather than a resource, so it is the same in every locale.
   */
  internal val supportMail: @Composable RowScope.() -> Unit = {
    Text(
      text = "support@app.example",
      color = Blue,
      fontSize = 15.sp
    )
  }

  /**
   * The row fills the available width, and the 17dp padding is applied after fillMaxWidth, so it
   * insets the content inside that width.
   */
  internal val healthConnectManage: @Composable ColumnScope.() -> Unit = {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(17.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) can be used here because the Column sits inside the Row's scope. The column
      // takes the width left over after the trailing glyph, so long text wraps instead of pushing
      // the glyph out of the row.
      Column(
        modifier = Modifier.weight(1f)
      ) {
        Text(
          text = stringResource(R.string.health_connect_manage),
          color = White,
          fontSize = 18.sp,
          fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(5.dp))
        Text(
          text = stringResource(R.string.health_connect_manage_text),
          color = Secondary,
          fontSize = 14.sp
        )
      }
      // This glyph sits at the row's right edge, and the row's CenterVertically alignment centers
      // it against the two-line text column.
      Text(
        text = "\u203A",
        color = Blue,
        fontSize = 28.sp
      )
    }
  }

  /**
   * This is a plain lambda with no scope receiver, so it fits a title slot; it is drawn in White.
   */
  internal val languagePickerTitle: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.language_picker),
      color = White
    )
  }

  internal val languageDialogClose: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.close),
      color = Blue
    )
  }
}
