package qj

import com.meldenia.cooprest.models.response.Answer

/** Every group's answers in one map by question id; a question answered in two groups keeps the later group's answer. */
fun Map<String, Map<String, Answer>>.flatMapToId(): Map<String, Answer> =
    values.fold(mutableMapOf()) { all, groupAnswers -> all.apply { putAll(groupAnswers) } }
