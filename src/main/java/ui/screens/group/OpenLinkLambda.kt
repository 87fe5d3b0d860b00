/*
 * Handles the join action of a group form whose display name, group id and free text input are
 * MutableState shared with the screen. When name and id are both filled it joins at once through
 * MainViewModel.joinGameGroup. Otherwise a non-empty input containing prefix + suffix is read as
 * an invite link: the group id is cut from it, a random name is made if none was typed, and the
 * group is joined. Any other non-empty input goes to InterstitialAdHelper.init with an
 * OpenWebViewLambda, and an empty input shows a toast.
 */
package ui.screens.group

import android.content.Context
import androidx.compose.runtime.MutableState
import com.wellelin.scribbleio.R
import com.wellelin.scribbleio.ui.screens.main.MainViewModel
import utils.AppUtils
import app.config.AppConfig
import app.ads.InterstitialAdHelper

/**
 * prefix and suffix together recognise an invite link, while suffix alone marks where the group id
 * starts; displayName and groupId may be written here, so the screen sees the filled values.
 */
class OpenLinkLambda(
    private val model: MainViewModel,
    private val prefix: String,
    private val suffix: String,
    private val context: Context,
    private val displayName: MutableState<String>,
    private val groupId: MutableState<String>,
    private val inputState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A direct join takes priority whenever both fields are non-empty, so inputState is
        // ignored in that case even if it holds a link.
        if (displayName.value.length > 0 && groupId.value.length > 0) {
            val name = displayName.value
            val code = groupId.value
            model.joinGameGroup(name, code)
        } else {
            if (inputState.value.length > 0) {
                // Only the exact concatenation prefix + suffix counts; an input holding both
                // pieces apart falls through to the web view branch.
                if (inputState.value.contains(prefix + suffix)) {
                    val input = inputState.value
                    // Keeps what follows the first occurrence of suffix, e.g. prefix "p", suffix
                    // "/g/", input "p/g/abc" gives groupId "abc". The contains check guarantees
                    // suffix is present, so the whole-input fallback is not reached here, and any
                    // group id typed earlier is overwritten.
                    groupId.value = input.substringAfter(suffix, input)
                    if (displayName.value == "") {
                        // Each language branch assigns both vals exactly once, which the compiler
                        // requires before they are read below; every branch has ten adjectives and
                        // ten animals, so 100 combinations per language.
                        val adjective: String
                        val animal: String
                        // Random display name built from an adjective and an animal in the device language
                        when (AppUtils.getLanguage(context)) {
                            "sr" -> {
                                val adjectives = listOf(
                                    "Sre\u0107an", "Pametan", "Kreativan", "Miran", "Hrabar", "Prijateljski",
                                    "O\u010daravaju\u0107i", "Energi\u010dan", "Graciozan", "Skroman",
                                )
                                val animals = listOf(
                                    "Tigar", "Slon", "\u017dirafa", "Panda", "Klokan", "Lav", "Lisica",
                                    "Majmun", "Zebra", "Hipopotam",
                                )
                                adjective = adjectives.random()
                                animal = animals.random()
                            }
                            "it" -> {
                                val adjectives = listOf(
                                    "Felice", "Intelligente", "Creativo", "Calmo", "Coraggioso", "Amichevole",
                                    "Affascinante", "Energetico", "Grazioso", "Umile",
                                )
                                val animals = listOf(
                                    "Tigre", "Elefante", "Giraffa", "Panda", "Canguro", "Leone", "Volpe",
                                    "Scimmia", "Zebra", "Ippopotamo",
                                )
                                adjective = adjectives.random()
                                animal = animals.random()
                            }
                            "in" -> {
                                val adjectives = listOf(
                                    "Bahagia", "Cerdas", "Kreatif", "Tenang", "Berani", "Ramah", "Menawan",
                                    "Energetik", "Anggun", "Rendah hati",
                                )
                                val animals = listOf(
                                    "Harimau", "Gajah", "Jerapah", "Panda", "Kanguru", "Singa",
                                    "Rubah", "Monyet", "Zebra", "Kuda nil",
                                )
                                adjective = adjectives.random()
                                animal = animals.random()
                            }
                            "de" -> {
                                val adjectives = listOf(
                                    "Froh", "Klug", "Kreativ", "Ruhig", "Tapfer", "Freundlich", "Bezaubernd",
                                    "Energisch", "Anmutig", "Bescheiden",
                                )
                                val animals = listOf(
                                    "Tiger", "Elefant", "Giraffe", "Panda", "K\u00e4nguru", "L\u00f6we",
                                    "Fuchs", "Affe", "Zebra", "Nilpferd",
                                )
                                adjective = adjectives.random()
                                animal = animals.random()
                            }
                            "ar" -> {
                                val adjectives = listOf(
                                    "\u0633\u0639\u064a\u062f", "\u0630\u0643\u064a",
                                    "\u0645\u0628\u062f\u0639", "\u0647\u0627\u062f\u0626", "\u0634\u062c\u0627\u0639",
                                    "\u0648\u062f\u064a", "\u0633\u0627\u062d\u0631", "\u0646\u0634\u0637",
                                    "\u0623\u0646\u064a\u0642", "\u0645\u062a\u0648\u0627\u0636\u0639",
                                )
                                val animals = listOf(
                                    "\u0646\u0645\u0631", "\u0641\u064a\u0644",
                                    "\u0632\u0631\u0627\u0641\u0629", "\u0628\u0627\u0646\u062f\u0627",
                                    "\u0643\u0646\u063a\u0631", "\u0623\u0633\u062f", "\u062b\u0639\u0644\u0628",
                                    "\u0642\u0631\u062f", "\u062d\u0645\u0627\u0631 \u0648\u062d\u0634",
                                    "\u0641\u0631\u0633 \u0646\u0647\u0631",
                                )
                                adjective = adjectives.random()
                                animal = animals.random()
                            }
                            else -> {
                                // Any language code not matched above gets these English lists.
                                val adjectives = listOf(
                                    "Happy", "Smart", "Creative", "Calm", "Brave", "Friendly", "Charming",
                                    "Energetic", "Graceful", "Humble",
                                )
                                val animals = listOf(
                                    "Tiger", "Elephant", "Giraffe", "Panda", "Kangaroo", "Lion",
                                    "Fox", "Monkey", "Zebra", "Hippo",
                                )
                                adjective = adjectives.random()
                                animal = animals.random()
                            }
                        }
                        // No separator is added: "Happy" + "Tiger" gives "HappyTiger"; an entry
                        // containing a space, such as "Kuda nil", keeps it inside the name.
                        displayName.value = adjective + animal
                    }
                    val name = displayName.value
                    val code = groupId.value
                    model.joinGameGroup(name, code)
                    // Returning here skips the ad and web view path below, so a recognised link
                    // never opens a web view.
                    return
                }
                // OpenWebViewLambda reads inputState only when invoked, so it sees whatever the
                // field holds at that moment.
                InterstitialAdHelper.init(context, AppConfig.getString("admob_main_activity_interstitial_id"), OpenWebViewLambda(context, inputState))
                return
            }
            // Reached only when name or id is empty and inputState is empty as well.
            AppUtils.showToast(R.string.fill_all_blanks, context)
        }
    }
}
