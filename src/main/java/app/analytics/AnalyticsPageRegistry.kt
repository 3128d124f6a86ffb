/*
 * Builds the analytics payload for a failed security check and holds small lookups used around it.
 * A companion object keeps one shared page name, turns numeric status codes into readable
 * messages, and picks one of two fixed configuration strings by build flavour.
 * buildAnalyticsBundle combines a security error message with the shared page name into a Bundle.
 * The formatting helpers hand their work to DateFormatter2, which the companion object implements.
 */
package app.analytics

import android.os.Bundle
import app.format.DateFormatter2
import app.format.DateFormatter2.DateFormatHelpers.removeBrackets
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import security.SecurityError

class AnalyticsPageRegistry {
    /**
     * The companion object implements DateFormatter2, so removeBrackets,
     * capitalizeFirstLetterForEachWord and formatSortCode can be called here without a receiver.
     */
    companion object : DateFormatter2 {
        /**
         * This is built once and shared by every caller, as a path of four page constants from
         * brand down to the failed security check.
         */
        private val pageName: AnalyticsPageName = AnalyticsPageName(
            path = arrayOf(AnalyticsPage.BRAND,AnalyticsPage.APP, AnalyticsPage.OPEN_BANKING, AnalyticsPage.SECURITY_FAILED_CHECK)
        )

        /**
         * This returns the same instance on every call, so a bundle always carries that shared
         * object.
         */
        fun getPageName(): AnalyticsPageName {
            return pageName
        }

        /**
         * Only the codes -21 through 0 have their own message, and any other value, positive ones
         * included, falls to "Unknown error". For example, errorMessage(-6) returns "Timeout".
         */
        fun errorMessage(error: Int): String {
            return when (error) {
                -1 -> "General error"
                0 -> "Success"
                -2 -> "Internal error"
                -3 -> "Incorrect arguments"
                -4 -> "DRA item not found"
                -5 -> "No polling"
                -6 -> "Timeout"
                -7 -> "Tas not initialised"
                -8 -> "Licence not authorised"
                -9 -> "Tas already initialised"
                -10 -> "Architecture not supported"
                -11 -> "Internal exception occured"
                -12 -> "Incorrect setup"
                -13 -> "App has insufficient permissions to run"
                -14 -> "App folder is missing permissions"
                -15 -> "Disabled by configuration"
                -16 -> "Network error"
                -17 -> "Connection internal timeout"
                -18 -> "Pinpoint certificate problem"
                -19 -> "Invalid configuration"
                -20 -> "Device is compromised"
                -21 -> "Wrong device key method"
                else -> "Unknown error"
            }
        }

        /**
         * This is an alias, so a bundle built here is the same as one from buildAnalyticsBundle.
         */
        fun createBundle(): Bundle = buildAnalyticsBundle()

        /**
         * The map holds exactly one key, so the name string that results contains only that single
         * error message.
         */
        fun buildAnalyticsBundle(): Bundle {
            val dataEntry = HashMap<String, Boolean>()

            // The error's message is used as the map key, and that key becomes the reported risk
            // item name.
            val invalidConfigError = SecurityError.InvalidTppError.message
            dataEntry[invalidConfigError] = true

            // Prepare Bundle for analytics
            val dataEvent = Bundle().apply {
                // keys.toString() yields list form, for example "[name]", before it is passed to
                // removeBrackets.
                putString(
                    RiskItem.RISK_ITEM_NAME.value(),
                    removeBrackets(dataEntry.keys.toString())
                )
                // The shared page name is stored under "previousPageName", which lets the event be
                // tied to the failed security check page.
                putParcelable("previousPageName", getPageName())
            }

            return dataEvent
        }

        /**
         * The prefix test is case-sensitive. "prodRelease" gets the first string, while "Prod" or
         * "staging" fall to the second.
         */
        fun selectConfigForFlavour(runningFlavour: String): String {
            return when {
                runningFlavour.startsWith("prod") -> "YMAQAABNFUWS2LKCIVDUSTRAKBKUETCJIMQEWRKZFUWS2LJNBJGUSSKCJFVECTSCM5VXC2DLNFDTS5ZQIJAVCRKGIFAU6Q2BKE4ECTKJJFBEGZ2LINAVCRKBO42UIU2OJJNG2Q3QORZVMTKQJV4U6R3MBJRUE4SKJA4GEMRWMI3FKSL2OFIXMK3WO5GE2MCCG5FXUUBSJNVWEWSOJMZFE2SEI5MEEVCPLJCFOU22GI3WEVRSOVDHM6RXGQZEWK2YBJYUMZ2JKBZHMZJTMIYTQ6RLNRGEO4LZF5FGEQSGIJUTKTSOIJUDOSDCMNKUQ43UKVXUYN3BGEYHO4C2K52E4WLQF5VVK42NF5VGKSJPBJIUQVSVKZBGGYZTNZ3ESRKCJJGVKK2BGBZGYVDWG4VTIWJYNJ3EGTSFJFCTMYKOOVWTCQTVMFVSWS2JKJEES33ONRFFGWKDIRNGS5CUBJBDAMLLM5UVIT2TK52DSTCSGQ4TITLNI5GWILZWO5KG2L2MOZKWSUKSN54W4TLXOFDXGYKQGVCUYNCBLBBTCN2GJAZDIVSKNREFCUDGBJJHESDZIE2EWNTSIJFWGYSHJFJVE4KNPBEXQVJPJVBFAMLDM5CWU2TTKZXTGTZUJVIEIMBQOJIUUMSQJQZXMRDVGJZUCV2UIUYVUVKKBJRFCSKEIFIUCQQKFUWS2LJNIVHEIICQKVBEYSKDEBFUKWJNFUWS2LIKAUAAAAAAAAAAAFYAAAAHEY3JNZTV6Y3PN5YGK4TBORUXMZLCMFXGW5LL64AQAAAXHBUHTW6LKUQTVDIGQB5BCFDU"
                else -> return "YMAQAABNFUWS2LKCIVDUSTRAKBKUETCJIMQEWRKZFUWS2LJNBJGUSSKCJFVECTSCM5VXC2DLNFDTS5ZQIJAVCRKGIFAU6Q2BKE4ECTKJJFBEGZ2LINAVCRKBGJYVE2SBIZTTI53LHBRXI52JLFVFOTJUBJVXKN3QMFMW2RKKGRLHEQKILEVTCRJRGBSEGOKFORTU4TKPJBHGWZJUOZ2VANBZK5RGUYLQNRTXIYSTNNUG23RRKZLDQZBTMNXEEN3CBJUWK33VKNYEO5CMKNXVQ2KLKRMUQRJTGNDFCVS2GFKUYRLPNFXSWVRWLFXHE5LGNBUHIS2RKJEVQSTXORAVQWSOF5ZUG42OKRRFQVDLBJYU4SKGOVBFQYTKJVXXE3SINBCDSSDMHBYHCMLYMMXTCM2KNZSUIZ3LIZDS6MRUKJLDQSLGG44HUWCDGZ5EWMJQGZCFS522MRGVEMBYBJUWU3KFPA2WIWCJMI3GKMKONQ2HU6CCOREUEU2CN5DHGVTVKVJWWMKLGVHVUTKZGVIHKSDPKZEFURKONNHWIS3HNVFUO5DDIFKDOU2ZBJIWKQKWJE2HC432OJEG45TBGZNEU6LLIE4VOURQPBXGK5LOMNTHQ5SIO5MUKR2IGEXWYVSMMZSWWWCENFWTKMZLHAZFGKZPFNUEGWTQBJKHOSKEIFIUCQQKFUWS2LJNIVHEIICQKVBEYSKDEBFUKWJNFUWS2LIKAUAAAAAAAAAAAFYAAAAHEY3JNZTV6Y3PN5YGK4TBORUXMZLCMFXGW5LL6YAQAABDWNHHOIJEAOZLI4WLK3GE3DM7"
            }
        }

        /** The fraud SDK's licence data for the running flavour, as held above. */
        fun getClientKey(origin: String): String = selectConfigForFlavour(origin)

        /** A name as the payment rows show it, each word capitalised, and a sort code in pairs. */
        fun formatDisplayValue(value: String): String = capitalizeFirstLetterForEachWord(value)

        /**
         * This delegates to the inherited formatSortCode and adds no handling of its own.
         */
        fun formatSortCodeValue(sortCode: String): String = formatSortCode(sortCode)
    }
}
