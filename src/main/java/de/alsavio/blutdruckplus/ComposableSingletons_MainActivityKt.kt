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

/**
 * Each property is a fixed composable lambda in an object, so it is built once and the same
 * instance is reused on every recomposition. None captures state, so content that depends on
 * changing values cannot move here.
 */
internal object `ComposableSingletons$MainActivityKt` {

  internal val `lambda$1773025744`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.privacy_link),
      color = Blue
    )
  }

  internal val `lambda$-836882715`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.close)
    )
  }

  /**
   * maxLines = 2 lets a long translation wrap onto a second line; anything beyond that is cut off.
   */
  internal val `lambda$-266630382`: @Composable RowScope.() -> Unit = {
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
   * Unlike the Health Connect label, this one is held to a single line next to the 28 dp icon.
   */
  internal val `lambda$-489479159`: @Composable RowScope.() -> Unit = {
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

  /**
   * Plain () -> Unit with no RowScope receiver, for a slot that takes ordinary composable content.
   */
  internal val `lambda$-888911622`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.success_title),
      fontWeight = FontWeight.Bold
    )
  }

  internal val `lambda$1424928742`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.ok)
    )
  }

  internal val `lambda$-583870469`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.support_title)
    )
  }

  internal val `lambda$1444802418`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.other_amount)
    )
  }

  internal val `lambda$-2129029861`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.bank_transfer_request)
    )
  }

  internal val `lambda$1606263778`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.close),
      color = Blue
    )
  }

  internal val `lambda$-532886611`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.allow_reading)
    )
  }

  /**
   * ColumnScope receiver: this empty-state text is placed as column content with 18 dp around it.
   */
  internal val `lambda$836731949`: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(R.string.no_values),
      color = Secondary,
      fontSize = 16.sp,
      modifier = Modifier.padding(18.dp)
    )
  }

  internal val `lambda$-475176397`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.allow_health_reading),
      color = Blue
    )
  }

  internal val `lambda$-973360441`: @Composable ColumnScope.() -> Unit = {
    Text(
      text = stringResource(R.string.statistics_empty),
      color = Secondary,
      modifier = Modifier.padding(18.dp)
    )
  }

  internal val `lambda$1134361747`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.export_pdf),
      fontWeight = FontWeight.Bold
    )
  }

  internal val `lambda$-2036635755`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.export_csv),
      fontWeight = FontWeight.Bold
    )
  }

  internal val `lambda$-1490930395`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.privacy_link),
      color = Blue
    )
  }

  /**
   * A literal, not a string resource, so it stays the same in every language.
   */
  internal val `lambda$-1942186147`: @Composable RowScope.() -> Unit = {
    Text(
      text = "support@app.example",
      color = Blue,
      fontSize = 15.sp
    )
  }

  internal val `lambda$1277631339`: @Composable ColumnScope.() -> Unit = {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(17.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) gives this column all the width the arrow leaves over. Long text then wraps
      // instead of pushing the arrow off the right edge.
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
      // The '›' chevron is a text glyph, so fontSize sets its size.
      Text(
        text = "\u203A",
        color = Blue,
        fontSize = 28.sp
      )
    }
  }

  internal val `lambda$-6392103`: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.language_picker),
      color = White
    )
  }

  internal val `lambda$991099968`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.close),
      color = Blue
    )
  }
}
