/*
 * Maps each question kind to a fixed identifier string, and lets callers turn an identifier back
 * into its constant through the lookup in the companion object.
 */
package com.meldenia.cooprest.models.response

/**
 * Each constant keeps its identifier in value. The lookup below matches on that string, so if two
 * constants shared a value, the later one could never be returned.
 */
enum class QuestionIdType(val value: String) {
    CustomerPreviousAddress("8DD74829-8B4C-4F4D-A9CF-BCC9BEDF7238"),
    CustomerSelectedAccount("D0E4A5F2-C497-4FE4-9175-CD8C6C603B32"),
    PreviousName("AA8ACE93-3C12-4CFB-B9EC-37F14C2DE778"),
    PreviousNameLabel("98DD0DCA-9051-43FA-8480-B2AA09CC3B1B"),
    PreviousNameTitle("AE5711DC-6BB7-42C6-B7E7-0C294496D0F5"),
    PreviousNameFirstname("9708D139-72B6-4CB5-A766-DD0CDCCC5D6D"),
    PrevousNameSurname("48E591E1-F971-4E5F-ACD9-9B7A44968B34"),
    GenderIdentity("4777776D-C3EF-4BEF-AB66-948155055FB5"),
    EmploymentStatus("199936A2-12A6-45AF-8BD5-D831F116FBF9"),
    EmployerName("22E0E868-61D3-4759-AF25-8A8A4E84BB72"),
    EmployerAddress("56D25A75-EB99-4BD8-953E-46DB291570D4"),
    EmplomentStart("0B932C0E-B333-45CF-B684-8E07CF5D24A1"),
    EmployerDetails("3A6E425E-2EFB-43A5-B211-82F1A0E53D17"),
    JobTitle("6A54B52F-DB33-48ED-A037-A0C17106F97C"),
    RetirementAge("5255F980-B0DF-43CA-8794-F195C5EAF0E9"),
    ResidentialStatus("BB510C49-7863-440D-9F4C-7CE4BD4D9CF5"),
    OtherResidentialStatus("6DCBA4B3-9036-4FED-8319-071CB41B5137"),
    MoveInDateCurrentAddress("7DE85865-DF3F-4783-844A-A8780E17255E"),
    MoveInDatePreviousAddress("A0DF9571-DFEB-46E6-9416-B3D443AD95EE"),
    MaritalStatus("71012888-F848-4157-B2E0-9DB9F17086FF"),
    Dependants("E8D6C335-A0DA-4BDC-8537-27CA24271880"),
    UkNational("3D3C38C7-734C-4067-B4C4-D0B244855C0F"),
    Nationality("33BD02CE-2CF3-4A0C-93D1-E658AE863874"),
    AnnualIncome("1C40C1BB-CE83-43C8-8A3B-4F26DB0099CA"),
    MonthlyIncome("B7AB14C0-3DF8-44C1-89E2-B87ADDCEBF47"),
    IncomeDrop("4DDE95F9-C711-47CC-93DE-55E852BF2AA3"),
    HouseholdIncome("EB2603AB-0B1C-41CE-B989-0A189E6FDFED"),
    MortgagePayments("E943B450-7C7A-4605-A09E-45A7D754F3DA"),
    UtilityBills("CF7A5BE1-9901-44D7-A4CC-F95B377A0522"),
    TvBroadbandPhoneBills("45A6D973-EE04-4386-A8F2-F8E27738F911"),
    CouncilTaxBills("D4F5EE56-B6F7-4D20-9EB9-1E1DD46ACCD1"),
    OtherBills("F707FABB-ADD3-4771-806E-46DF4B29FCE8"),
    IncomeRise("F73B99D6-5973-4488-A578-2B7951D4B7D0"),
    MainBankAccount("BACC6E2D-F229-449B-AD39-C08857CCE3D5"),
    AccountHolderName("057EAAF8-1353-4440-A88B-874DB0B2C173"),
    SortCode("E7BE4FFC-8550-49C8-B642-EB67A0BC2FA3"),
    AccountNumber("182CC2F6-D6F6-4F77-ABE6-82BE1B593834"),
    RollNumber("D6C5798D-6452-4A18-A8D9-90560B565A63"),
    AccountAge("73967EBF-E6F4-4149-A21D-EEBAE514E440"),
    CreditLimit("C84D42C9-5199-4432-9358-C7CB189E642E"),
    AdditionalCardHolder("193B5940-A60F-40D9-822A-E7AFD821E525"),
    AdditionalCardHolderTitle("4952EC01-A88C-4643-93E2-F683ED7B8895"),
    AdditionalCardHolderFirstName("079E013C-86AD-4D01-BB36-6E508B58C20C"),
    AdditionalCardHolderSurname("BE68D7A2-59C9-49BE-A575-9BD2DEB4A095"),
    AdditionalCardHolderDateOfBirth("05C5ABD9-293B-4EAF-9C2D-D046221C671A"),
    AdditionalCardHolderGender("C288B04F-EE35-497A-BE0D-0FB904D74C15"),
    AdditionalCardHolderUkNational("CB42D334-04C7-4E1C-BEB9-053F01F2774F"),
    AdditionalCardHolderNationality("6342095A-9EB8-491D-AEC1-B4A65155DA1E"),
    DebitCards("7184063D-CB2D-4408-84A9-89DE0EB9CACF"),
    CreditCards("CC0345F1-525D-48E9-BE1C-95170AADC1C9"),

    PreviousHomeSelection("");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * argument exactly, or null when none does. The match is case-sensitive, so a lowercase
         * copy of an uppercase identifier yields null. Callers must therefore handle an
         * unrecognised identifier. values() builds a fresh array on each call.
         */
        fun getQuestionTypeOrNull(value: String): QuestionIdType? = values().find { it.value == value }
    }
}
