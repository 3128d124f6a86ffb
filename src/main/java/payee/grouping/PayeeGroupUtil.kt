/*
 * Turns a list of payees into a flat list of rows for a sectioned view. In that list, each header
 * row carries a one-character key and is followed by the payees that share the key. The default
 * builder splits payees by whether the name starts with an ASCII letter, sorts each part by name
 * and puts letter names first. It then passes the combined list to buildGroupedList, which inserts
 * a header row wherever the key changes between neighbours.
 */
package payee.grouping

import com.meldenia.coopcore.model.PayeeModel
import java.util.regex.Pattern

class PayeeGroupUtil {
    companion object {
        /**
         * Created lazily by groupBuilderOrDefault and kept for every later call.
         */
        private var groupBuilder: PayeeGroupBuilder? = null

        // True when the name starts with a digit or any other non-letter character
        fun startsWithNonLetter(beneficiaryName: String): Boolean {
            // Letters outside a-z and A-Z, such as accented ones, count as non-letters here, and
            // only the first character is tested.
            val nonLetter = Pattern.compile("[^a-zA-Z]")
            val digit = Pattern.compile("[0-9]")
            return digit.matcher(beneficiaryName.substring(0, 1)).find() ||
                nonLetter.matcher(beneficiaryName.substring(0, 1)).find()
        }

        /**
         * Case is kept, so "Bob" gives 'B' and "bob" gives 'b', and the two fall in different
         * sections; "3M" or "Élan" give '#'.
         */
        fun getGroupKey(beneficiaryName: String): Char {
            val nonLetter = Pattern.compile("[^a-zA-Z]")
            val digit = Pattern.compile("[0-9]")
            return if (!nonLetter.matcher(beneficiaryName.substring(0, 1)).find() &&
                !digit.matcher(beneficiaryName.substring(0, 1)).find()
            ){
                beneficiaryName[0]
            }else '#'
        }

        fun <T> concatLists(vararg lists: List<T>): List<T> {
            return lists.asList().flatten()
        }

        /**
         * The first access builds a DefaultPayeeGroupBuilder, and later accesses return that same
         * instance.
         */
        val groupBuilderOrDefault: PayeeGroupBuilder
            get() {
                if (groupBuilder == null) {
                    groupBuilder = DefaultPayeeGroupBuilder()
                }
                return groupBuilder!!
            }

        /**
         * Uses natural String order, which is case-sensitive, so "Zed" sorts before "adam".
         */
        fun sortByName(list: List<PayeeModel>): List<PayeeModel> {
            return list.sortedWith(PayeeNameComparator())
        }

        // Row count 0 marks a header row, 1 a payee row
        fun buildGroupedList(beneficiariesList: List<PayeeModel>): List<PayeeRow> {
            // Expects input ordered so that equal keys are adjacent, otherwise a key gets more
            // than one header. Each row's position is the index of its section header in the
            // result: Anna, Ben, Bob gives [A@0, Anna@0, B@2, Ben@2, Bob@2].
            val list: MutableList<PayeeRow> = ArrayList()

            val dummyHeader = PayeeRow()
            dummyHeader.name = getGroupKey(beneficiariesList[0].beneficiaryName).toString()
            dummyHeader.count = 0
            dummyHeader.position = 0
            list.add(dummyHeader)
            var starting = 0
            // Stops one short so each item can be compared with its successor, and the last payee
            // is appended after the loop.
            for (i in 0 until beneficiariesList.size - 1) {
                val payeeRow = PayeeRow()
                val currentLetter =
                    getGroupKey(beneficiariesList[i].beneficiaryName)
                val nextLetter =
                    getGroupKey(beneficiariesList[i + 1].beneficiaryName)
                if (currentLetter == nextLetter) {
                    payeeRow.count = 1
                    payeeRow.payee = beneficiariesList[i]
                    payeeRow.position = starting
                    list.add(payeeRow)
                } else {
                    payeeRow.count = 1;
                    payeeRow.payee = beneficiariesList[i]
                    payeeRow.position = starting
                    list.add(payeeRow)
                    val aheadHeader = PayeeRow()
                    aheadHeader.name = nextLetter.toString()
                    aheadHeader.count = 0;
                    // Taken before the header is added, so it equals the new header's index in the
                    // list.
                    starting = list.size
                    aheadHeader.position = starting
                    list.add(aheadHeader)
                }
            }
            val payeeRow = PayeeRow()
            payeeRow.count = 1
            payeeRow.payee = beneficiariesList[beneficiariesList.size - 1]
            payeeRow.position = starting
            list.add(payeeRow)
            return list
        }
    }

    private class PayeeNameComparator : Comparator<PayeeModel> {
        override fun compare(lhs: PayeeModel, rhs: PayeeModel): Int {
            return compareValues(lhs.beneficiaryName, rhs.beneficiaryName)
        }
    }

    private class DefaultPayeeGroupBuilder : PayeeGroupBuilder {
        override fun buildGroupedList(beneficiariesList: List<PayeeModel>): List<PayeeRow?> {
            val withLetters: MutableList<PayeeModel> = ArrayList()
            beneficiariesList.forEach { pm: PayeeModel ->
                if (!startsWithNonLetter(pm.beneficiaryName)) {
                    withLetters.add(pm)
                }
            }

            val sortedWithLetters = withLetters.sortedWith(NameOrderComparator())
            val withNoLetters: MutableList<PayeeModel> = ArrayList()
            beneficiariesList.forEach { pm: PayeeModel ->
                if (startsWithNonLetter(pm.beneficiaryName)) {
                    withNoLetters.add(pm)
                }
            }

            // Sorting each part separately and concatenating keeps the '#' section after all
            // letter sections, whatever the character codes of the non-letter names.
            return PayeeGroupUtil.buildGroupedList(
                concatLists(
                    sortByName(
                        sortedWithLetters
                    ),
                    sortByName(withNoLetters)
                )
            )
        }

        private class NameOrderComparator : Comparator<PayeeModel> {
            override fun compare(o1: PayeeModel, o2: PayeeModel): Int {
                return compareValues(o1.beneficiaryName, o2.beneficiaryName)
            }
        }
    }
}
