/*
 * Carries one form question with its answer type, choices, branching and section-visibility maps,
 * validation and help text, and flattens it into an Android Parcel and back. writeToParcel and the
 * Parcel constructor must walk the fields in the same order. Each nullable enum, map, choice list
 * or nested object is preceded by an int flag, where 0 means null and 1 means present, and enums
 * travel as their names.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.modules.Validation
import java.util.ArrayList

/**
 * Defaults apply only when a Question is built in code; the Parcel constructor passes every
 * argument, so a keyboard parcelled as null comes back null rather than DEFAULT.
 */
data class Question constructor(
    val id: String,
    val text: String,
    val promptText: String? = null,
    val placeholder: String? = null,
    val type: QuestionType = QuestionType.TEXT,
    val subType: QuestionSubType? = null,
    val mandatory: Boolean = true,
    val choices: List<Choice>? = null,
    var staticData: StaticDataType?,
    val branches: Map<String, String>? = null,
    val showSections: Map<String, List<String>>? = null,
    val hideSections: Map<String, List<String>>? = null,
    val validation: Validation? = null,
    val keyboard: KeyboardType? = KeyboardType.DEFAULT,
    val capitalization: CapitalizationType? = null,
    val help: QuestionHelp? = null,
    val staticDataFilter: StaticDataFilter? = null,
    var clearWhenAnswering: List<String>? = null,
) : Parcelable {

    /**
     * Reads values back in exactly the order writeToParcel wrote them, so shifting either side
     * misaligns every later field. id, text and type are read with !!, so a null there throws, and
     * valueOf throws IllegalArgumentException for an enum name that no longer exists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        QuestionType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else QuestionSubType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.let {
            // The count comes before the items, and each Choice rebuilds itself from the bytes
            // that follow through its own CREATOR.
            val numChoices = it.readInt()
            val choiceList = ArrayList<Choice>(numChoices)
            repeat(numChoices) {
                choiceList.add(Choice.CREATOR.createFromParcel(parcel))
            }
            choiceList
        },
        if (parcel.readInt() == 0) null else StaticDataType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.let {
            val size = it.readInt()
            // LinkedHashMap keeps the pairs in written order; for example, {"q1" -> "q3"} arrives
            // as flag 1, size 1, "q1", "q3".
            val branchMap = LinkedHashMap<String, String>(size)
            repeat(size) {
                branchMap[parcel.readString()!!] = parcel.readString()!!
            }
            branchMap
        },
        if (parcel.readInt() == 0) null else parcel.let {
            val size = it.readInt()
            // Each value is read as a whole string list; the writer never stores a null list here,
            // so the !! holds for parcels it produced.
            val sectionMap = LinkedHashMap<String, List<String>>(size)
            repeat(size) {
                sectionMap[parcel.readString()!!] = parcel.createStringArrayList()!!
            }
            sectionMap
        },
        if (parcel.readInt() == 0) null else parcel.let {
            val size = it.readInt()
            val sectionMap = LinkedHashMap<String, List<String>>(size)
            repeat(size) {
                sectionMap[parcel.readString()!!] = parcel.createStringArrayList()!!
            }
            sectionMap
        },
        parcel.readParcelable(Question::class.java.classLoader),
        if (parcel.readInt() == 0) null else KeyboardType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else CapitalizationType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else QuestionHelp.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StaticDataFilter.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        // promptText and placeholder have no presence flag because writeString and readString
        // already round-trip null.
        parcel.writeString(promptText)
        parcel.writeString(placeholder)
        // type is non-null, so only its name is written, with no flag.
        parcel.writeString(type.name)
        if (subType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subType.name)
        }
        // The Boolean is stored as an int, with true written as 1; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (mandatory) 1 else 0)
        if (choices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(choices.size)
            for (i in 0 until choices.size) {
                choices[i].writeToParcel(parcel, flags)
            }
        }
        // Copied into a local because staticData is a var, and Kotlin will not smart-cast a
        // mutable property after a null check.
        val staticData = this.staticData
        if (staticData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(staticData.name)
        }
        if (branches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branches.size)
            for ((key, value) in branches) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        if (showSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The section maps use the same layout as branches, except that each value is written
            // as a string list.
            parcel.writeInt(showSections.size)
            for ((key, value) in showSections) {
                parcel.writeString(key)
                parcel.writeStringList(value)
            }
        }

        if (hideSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hideSections.size)
            for ((key, value) in hideSections) {
                parcel.writeString(key)
                parcel.writeStringList(value)
            }
        }

        // Written with the class name so the reader needs a class loader; writeParcelable handles
        // null itself, so no flag precedes it.
        parcel.writeParcelable(validation, flags)

        if (keyboard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(keyboard.name)
        }

        if (capitalization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(capitalization.name)
        }

        if (help == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            help.writeToParcel(parcel, flags)
        }

        if (staticDataFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            staticDataFilter.writeToParcel(parcel, flags)
        }
        // Written last with no flag; writeStringList records null, so createStringArrayList
        // returns null on read.
        parcel.writeStringList(clearWhenAnswering)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild Question objects from a Parcel; newArray only allocates
     * an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
