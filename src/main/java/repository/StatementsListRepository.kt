/*
 * Keeps a paged list of statements for display. getStatements records the page index, raises the
 * first-page or next-page loading flag and asks the data source to fetch, while the init block
 * observes the data source's result stream. Each result goes through handleResult on the main
 * thread, which merges the new statements into the grouped map, rebuilds the flat display list
 * from that map, stores the has-next flag and clears any raised loading flag. The grouped map and
 * the flat list of headers, statements and collapsed paper rows are both exposed as LiveData, and
 * the list is always rebuilt from the map. Failures set one of the global display errors and leave
 * the data untouched.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.AppConfig
import app.common.ApiResult
import app.common.ResultStatus

import app.format.DateFormatter2
import app.network2.StatementsDataSource
import com.meldenia.cooprest.models.request.StatementsListReqModel
import com.meldenia.cooprest.models.response.Statement
import com.meldenia.cooprest.models.response.StatementPaper
import com.meldenia.cooprest.models.response.StatementType
import com.meldenia.cooprest.models.response.StatementYear
import com.meldenia.cooprest.models.response.StatementsListResModel
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatementsListRepository(private val repository: StatementsDataSource? = null) : BaseRepository(), DateFormatter2 {

    /**
     * Index most recently passed to getStatements, zero when none was given.
     */
    private var pageIndex = 0

    /**
     * True while page 0 is being fetched; set in fetchPage and cleared in handleResult once a
     * result arrives.
     */
    private val firstPageLoading = MutableLiveData<Boolean>()
    val firstPageLoadingState: LiveData<Boolean>
        get() = firstPageLoading


    /**
     * True while a page after the first is being fetched; cleared the same way as the first-page
     * flag.
     */
    private val nextPageLoading = MutableLiveData<Boolean>()
    val nextPageLoadingState: LiveData<Boolean>
        get() = nextPageLoading

    /**
     * Statements grouped by the key from toGroupKey; mergeStatements adds to this map and
     * buildListItems reads it.
     */
    private val statementsMap = MutableLiveData<MutableMap<String, MutableList<Statement>>>()
    /**
     * Mixed rows: StatementYear headers, Statement items and StatementPaper entries that each
     * stand for a run of NO_PAPERLESS_STATEMENT items.
     */
    private val statementsList = MutableLiveData<List<Any>>()

    fun getStatementsMap() = statementsMap

    fun getStatementsList() = statementsList

    /**
     * Copied from each successful response in handleResult.
     */
    private var hasNext = true

    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    init {
        repository?.let {
            // The observer is never removed, so every result from the data source lands in
            // handleResult; the current map is read at each emission, so pages accumulate.
            it.getResult().observeForever { response ->
                handleResult(statementsMap.value ?: mutableMapOf(), response!!)
            }
        }
    }

    private suspend fun fetchPage(statementsListReqModel: StatementsListReqModel, pageIndex: Int) {
        // The flags are LiveData values set directly, so this switches to the main thread first;
        // the fetched data arrives later through the observer, not as a return value.
        withContext(Dispatchers.Main) { if (pageIndex == 0) firstPageLoading.value = true else nextPageLoading.value = true }
        repository?.fetchStatements(statementsListReqModel, pageIndex)
    }

    /**
     * Walks the groups in ascending key order, emitting a header per group and then its
     * statements, with each run of consecutive NO_PAPERLESS_STATEMENT items folded into one
     * StatementPaper.
     */
    fun buildListItems(currentMap: Map<String, MutableList<Statement>>): List<Any> {
        val returnedList = mutableListOf<Any>()

        // Iterate through years in ascending order within the map
        val sortedMap = currentMap.toSortedMap()
        val yearsList = sortedMap.keys.toList()
        yearsList.forEachIndexed { yearIndex, year ->
            returnedList.add(StatementYear(year))

            val statements = sortedMap[year]
            var collected: StatementPaper? = null

            statements?.forEachIndexed { statementIndex, statement ->


                if (statement.statementType == StatementType.NO_PAPERLESS_STATEMENT) {
                    // If a paper entry is already open, the run continues: it is taken, cleared
                    // and stored back two lines below, so only the first item of a run builds a
                    // new StatementPaper.
                    val newPaper = collected?.also { collected = null }
                        ?: run {
                            // Neighbours cross group boundaries: the item before may be the last
                            // of the previous group, and the item after may be the first of the
                            // next group.
                            val previousStatement =
                                if (statementIndex > 0) statements[statementIndex - 1] else {
                                    if (yearIndex > 0) sortedMap[yearsList[yearIndex - 1]]?.let { it[it.size - 1] } else {
                                        null
                                    }
                                }

                            val nextStatement =
                                if (statementIndex < statements.size - 1) statements[statementIndex + 1] else {
                                    if (yearIndex < sortedMap.size - 1) sortedMap[yearsList[yearIndex + 1]]?.get(0) else null
                                }

                            // Date and count come from the first item of the run; e.g. previous
                            // NEW page 9 and next NEW page 6 give a count of 9 - 6 - 1 = 2.
                            StatementPaper(statement.statementType, statement.producedOn ?: "").apply {
                                setCount(countSkippedPages(previousStatement, nextStatement))
                            }
                        }

                    collected = newPaper
                } else {
                    // A normal statement closes any open run, so the paper row lands just before
                    // it.
                    if (collected != null) {
                        returnedList.add(collected!!)
                        collected = null
                    }
                    returnedList.add(statement)
                }
            }

            // A run still open at the end of a group is emitted inside that group.
            collected?.let { returnedList.add(it) }
        }

        // A trailing paper row is dropped, along with the group header directly before it, which
        // would otherwise be left with nothing under it.
        if (returnedList.isNotEmpty()) {

            (returnedList.last() as? StatementPaper)?.let {
                returnedList.remove(it)
                (returnedList.lastOrNull() as? StatementYear)?.let { returnedList.remove(it) }
            }
        }

        return returnedList
    }

    private fun countSkippedPages(
        previousStatement: Statement?,
        nextStatement: Statement?
    ): Int {
        // Page numbers fall along the list, so the gap between two NEW neighbours counts the pages
        // between them; any other or missing neighbour gives 1.
        if (previousStatement?.statementType == StatementType.NEW && nextStatement?.statementType == StatementType.NEW) {
            return previousStatement!!.pageNumber - nextStatement.pageNumber - 1
        }
        return 1
    }

    /**
     * Returns the last statement of the highest key in sort order, or null for a null or empty map
     * or an empty last group.
     */
    private fun findLastStatement(map: Map<String, MutableList<Statement>>?): Statement? {
        if (map != null && map.isNotEmpty()) {
            val sortedMap = map.toSortedMap()
            sortedMap[sortedMap.keys.toList().last()]?.let {
                if (it.isNotEmpty()) return it.last()
            }
        }
        return null
    }

    fun mergeStatements(
        mutableMap: MutableMap<String, MutableList<Statement>>,
        statements: StatementsListResModel
    ): MutableMap<String, MutableList<Statement>> {
        // Date carried onto statements that have none; it starts from the current time in
        // Europe/London unless the stored map ends with a dated statement, so a new page continues
        // from there.
        var previousDate = formatDateString(OffsetDateTime.now(ZoneId.of("Europe/London")))!!
        val lastStatementFromCurrent = findLastStatement(mutableMap)
        if (!lastStatementFromCurrent?.producedOn.isNullOrEmpty()) {
            previousDate = lastStatementFromCurrent?.producedOn.orEmpty()
        }

        // Running page counter, continuing from the last stored page number.
        var indexCount = lastStatementFromCurrent?.pageNumber ?: Int.MAX_VALUE

        if (indexCount == Int.MAX_VALUE)
            // With nothing stored, the counter is seeded from the first numbered statement: page 5
            // at index 1 gives 1 + 5 + 1 = 7, so a NO_PAPERLESS_STATEMENT at index 0 becomes 6,
            // just above 5.
            run search@{
                statements.statements.forEachIndexed { index, statement ->
                    if (statement.pageNumber > 0) {
                        indexCount = index + statement.pageNumber + 1
                        return@search
                    }

                }
            }

        statements.statements.forEach { statement ->

            if (statement.producedOn.isNullOrEmpty().not()) {
                previousDate = statement.producedOn.orEmpty()
            }
            if (statement.pageNumber > 0) {
                indexCount = statement.pageNumber
            }

            // Each statement is filed under the key of its own date, or of the last date seen
            // before it.
            val keyDate = toGroupKey(previousDate)
            if (!mutableMap.containsKey(keyDate)) {
                mutableMap[keyDate] = mutableListOf()
            }

            val listOfStatements = mutableMap[keyDate] ?: mutableListOf()
            // Paperless entries receive the counter minus one and the carried date, changing the
            // response objects; contains() stops a statement already in the group from being added
            // twice.
            if (statement.statementType == StatementType.NO_PAPERLESS_STATEMENT) {
                indexCount -= 1
                statement.pageNumber = indexCount
                statement.producedOn = previousDate
                if (!listOfStatements.contains(statement)) {
                    listOfStatements.add(statement)
                }
            } else {
                if (!listOfStatements.contains(statement)) {
                    listOfStatements.add(statement)
                }
                // The counter follows the real page number, so the next paperless entry is
                // numbered just below it.
                indexCount = statement.pageNumber
            }
        }

        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()

        /** Clean up the map removing the current year if it has only one statement
        and that statement is of type No Paperless Statement. */
        if (AppConfig.instance.theme == AppConfig.instance.secondaryFlavor) {
            // Only one key can equal the current year, so at most one group is removed, and only
            // when the theme is the secondary flavor.
            var toRemoveYear = ""
            mutableMap.forEach { entryYear ->
                if (entryYear.key == currentYear && entryYear.value.count() == 1 &&
                    entryYear.value.first().statementType == StatementType.NO_PAPERLESS_STATEMENT
                ) {
                    toRemoveYear = entryYear.key
                }
            }
            mutableMap.remove(toRemoveYear)
        }

        return mutableMap
    }

    private suspend fun loadPage(
        statementsListReqModel: StatementsListReqModel,
        pageIndex: Int
    ) {
        fetchPage(statementsListReqModel, pageIndex)
    }

    /**
     * Returns the same LiveData on every call; its value changes only when the init observer
     * handles the fetched result. A null page index means page 0.
     */
    suspend fun getStatements(statementsListReqModel: StatementsListReqModel, pageIndex: Int?): LiveData<List<Any>> {
        val index = pageIndex ?: 0
        this.pageIndex = index
        loadPage(statementsListReqModel, index)
        return withContext(Dispatchers.Default) {
            getStatementsList()
        }
    }

    private fun handleResult(
        mutableMap: MutableMap<String, MutableList<Statement>>,
        result: ApiResult<StatementsListResModel>
    ) {
        // Runs on the main thread because LiveData values are written directly; mutableMap is the
        // stored map, so merging changes it in place before it is posted again.
        CoroutineScope(Dispatchers.Main).launch {
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    result.data?.let {
                        val newStatementMap = mergeStatements(mutableMap, it)
                        statementsMap.value = newStatementMap
                        statementsList.value = buildListItems(newStatementMap)
                        setHasNext(it.hasNext)
                    }

                }

                else -> {
                    // The error message is matched against the known codes; any other message, or
                    // none, falls back to the go-back error.
                    when (result.error?.message) {
                        ErrorCode.ERROR_CODE_503.code -> {
                            displayError.value = DisplayError.Global503Error.value
                        }

                        ErrorCode.ERROR_CODE_500.code -> {
                            displayError.value = DisplayError.Global500Error.value
                        }

                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                            displayError.value = DisplayError.GlobalInternetConnectionError.value
                        }

                        else -> {
                            displayError.value = DisplayError.GlobalGoBackConnectionError.value
                        }
                    }
                }
            }
            // Both flags are cleared after success or failure, including a success with no data.
            if (firstPageLoadingState.value == true) {
                firstPageLoading.value = false
            }

            if (nextPageLoadingState.value == true) {
                nextPageLoading.value = false
            }
        }
    }

}
