package listeners

import android.view.View

/** What a card's action button does when tapped (CardTotalDueFragment's start button). */
fun interface ActionListener : View.OnClickListener
