package statements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatter2
import app.format.Translator
import com.meldenia.cooprest.models.response.StatementPaper
import com.meldenia.cooprest.models.response.StatementYear
import com.meldenia.mainapp.R

/** The rows of the statements list: each kind binds its own item into the shared row layout. */
sealed class StatementsViewHolder(view: View) : RecyclerView.ViewHolder(view), Translator, DateFormatter2 {

    protected val title: TextView? = view.findViewById(R.id.statementTitle)
    protected val detail: TextView? = view.findViewById(R.id.statementDetail)

    protected fun show(titleText: String, detailText: String? = null) {
        title?.text = titleText
        detail?.text = detailText
        detail?.visibility = if (detailText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class Preferences(view: View) : StatementsViewHolder(view) {
        fun bind(context: Context, listener: StatementsListener) {
            show(
                translate("i18n.common.statements.statement_preferences", context),
                translate("i18n.common.statements.statements_preferences.description", context)
            )
            // The row's texts take the tap: the adapter gives every row view a click of its own, for statements only.
            listOfNotNull(title, detail).forEach { it.setOnClickListener { listener.showHelp() } }
        }

        companion object {
            fun create(parent: ViewGroup) = Preferences(inflate(parent, R.layout.statements_row))
        }
    }

    class Empty(view: View) : StatementsViewHolder(view) {
        fun bind(context: Context, showPreferences: Boolean) {
            show(
                translate("i18n.common.statements.no_statements", context),
                if (showPreferences) translate("i18n.common.info.paperless_statement_to_online_banking.text", context) else null
            )
        }

        companion object {
            fun create(parent: ViewGroup) = Empty(inflate(parent, R.layout.statements_row))
        }
    }

    class Year(view: View) : StatementsViewHolder(view) {
        fun bind(item: StatementYear) = show(item.year.orEmpty())

        companion object {
            fun create(parent: ViewGroup) = Year(inflate(parent, R.layout.statements_row))
        }
    }

    class Statement(view: View) : StatementsViewHolder(view) {
        fun bind(item: com.meldenia.cooprest.models.response.Statement) =
            show(item.producedOn?.let { toDisplayDateFormatGMT(it) }.orEmpty())

        companion object {
            fun create(parent: ViewGroup) = Statement(inflate(parent, R.layout.statements_row))
        }
    }

    class Paper(view: View) : StatementsViewHolder(view) {
        fun bind(context: Context, item: StatementPaper) =
            show(translate("i18n.common.statements.paper_statement", context), toDisplayDateFormatGMT(item.statementDate))

        companion object {
            fun create(parent: ViewGroup) = Paper(inflate(parent, R.layout.statements_row))
        }
    }

    class Loading(view: View) : StatementsViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup) = Loading(inflate(parent, R.layout.statements_loading_row))
        }
    }

    protected companion object {
        fun inflate(parent: ViewGroup, layout: Int): View =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }
}
