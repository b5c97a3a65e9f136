/*
 * Shows a single scrollable screen with a header, a card holding the Health Connect privacy
 * heading, its body text and a link button, and an OK button that closes the activity. Most
 * visible text comes from string resources, so it follows whatever language is in effect when the
 * screen is composed. The kicker, the link label and the OK label are fixed literals. The activity
 * holds no state of its own.
 */
package de.alsavio.blutdruckplus

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alsavio.blutdruckplus.ui.theme.BlutdruckPlusTheme

class PermissionsRationaleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before setContent, so anything it sets up is in place
        // before the framework restores state and before any stringResource call below resolves
        // text.
        applySavedLanguage(this)
        super.onCreate(savedInstanceState)

        setContent {
            BlutdruckPlusTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Black
                ) {
                    // Read inside composition because LocalUriHandler is a composition local; the
                    // captured handler is then used from the click lambda, which runs outside
                    // composition.
                    val uriHandler = LocalUriHandler.current
                    // verticalScroll is applied before padding, so the padding scrolls with the
                    // content; on small screens or large font sizes the whole column scrolls
                    // instead of clipping the card and button.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(22.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        // The kicker is a fixed literal, while the title is localized.
                        Header(
                            kicker = "BlutdruckPlus",
                            title = stringResource(R.string.health_connect_privacy_title)
                        )
                        Card(
                            shape = RoundedCornerShape(22.dp),
                            colors = CardDefaults.cardColors(containerColor = CardDark),
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Column(
                                modifier = Modifier.padding(18.dp)
                            ) {
                                Text(
                                    text = stringResource(R.string.health_connect_privacy_heading),
                                    color = White,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 19.sp
                                )
                                Spacer(Modifier.height(10.dp))
                                Text(
                                    text = stringResource(R.string.health_connect_privacy_body),
                                    color = Secondary,
                                    fontSize = 15.sp
                                )
                                Spacer(Modifier.height(12.dp))
                                // Zero content padding lines the link text up with the body text's
                                // left edge instead of indenting it by the button's default
                                // padding. The target URI is fixed in code rather than taken from
                                // a resource.
                                TextButton(
                                    onClick = { uriHandler.openUri("https://vendor.example") },
                                    contentPadding = PaddingValues(0.dp),
                                ) { Text("vendor.example") }
                            }
                        }
                        // finish() is the only explicit exit, and no result is set, so an activity
                        // that started this one for a result receives the default canceled result.
                        Button(
                            onClick = { finish() },
                            shape = RoundedCornerShape(27.dp),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(54.dp)
                        ) { Text("OK") }
                    }
                }
            }
        }
    }
}
