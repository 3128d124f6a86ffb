/*
 * Names the images a question can show. Each constant pairs the camelCase JSON name that Gson
 * reads with a snake_case image name, and NONE maps the empty string, so a blank value still gives
 * a constant. getJsonName and getImageName return the pair, and getEntries lists every constant.
 */
package com.meldenia.cooprest.models.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuestionImage {
    @SerializedName("")
    NONE("", ""),

    @SerializedName("accountGroupImage")
    ACCOUNT_GROUP_IMAGE("accountGroupImage", "account_group_image"),

    @SerializedName("debitCardGroupImage")
    DEBIT_CARD_GROUP_IMAGE("debitCardGroupImage", "debit_card_group_image"),

    @SerializedName("earningsGroupImage")
    EARNINGS_GROUP_IMAGE("earningsGroupImage", "earnings_group_image"),

    @SerializedName("familyGroupImage")
    FAMILY_GROUP_IMAGE("familyGroupImage", "family_group_image"),

    @SerializedName("firstQuestionGroupImage")
    FIRST_QUESTION_GROUP_IMAGE("firstQuestionGroupImage", "first_question_group_image"),

    @SerializedName("formCompletionGroupImage")
    FORM_COMPLETION_GROUP_IMAGE("formCompletionGroupImage", "form_completion_group_image"),

    @SerializedName("formImportantGroupImage")
    FORM_IMPORTANT_GROUP_IMAGE("formImportantGroupImage", "form_important_group_image"),

    @SerializedName("formImportantImage")
    FORM_IMPORTANT_IMAGE("formImportantImage", "form_important_image"),

    @SerializedName("incomeGroupImage")
    INCOME_GROUP_IMAGE("incomeGroupImage", "income_group_image"),

    @SerializedName("locationGroupImage")
    LOCATION_GROUP_IMAGE("locationGroupImage", "location_group_image"),

    @SerializedName("poundGroupImage")
    POUND_GROUP_IMAGE("poundGroupImage", "pound_group_image"),

    @SerializedName("residentialStatusGroupImage")
    RESIDENTIAL_STATUS_GROUP_IMAGE("residentialStatusGroupImage", "residential_status_group_image");

    /**
     * Always equals the SerializedName on the same constant, so the two must be changed together
     * when a name is renamed.
     */
    private final String jsonName;

    /**
     * The snake_case form of jsonName; for example, accountGroupImage becomes account_group_image.
     * For NONE both names are empty, so code that uses imageName must handle an empty name.
     */
    private final String imageName;

    public final String getImageName() {
        return this.imageName;
    }

    public final String getJsonName() {
        return this.jsonName;
    }

    public static EnumEntries<QuestionImage> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<QuestionImage> ENTRIES = EnumEntriesKt.enumEntries(values());

    QuestionImage(String jsonName, String imageName) {
        this.jsonName = jsonName;
        this.imageName = imageName;
    }
}
