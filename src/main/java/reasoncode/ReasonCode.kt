package reasoncode

/**
 * Confirmation-of-payee reason codes as the name check returns them (VerificationReport.ReasonCode),
 * and the HTTP statuses the check can fail with.
 */
enum class ReasonCode(val code: String) {
    MBAM_Reason_Code("MBAM"),
    ANNM_Reason_Code("ANNM"),
    BAMM_Reason_Code("BAMM"),
    BANM_Reason_Code("BANM"),
    AC01_Reason_Code("AC01"),
    CASS_Reason_Code("CASS"),
    ACNS_Reason_Code("ACNS"),
    BNRP_Reason_Code("BNRP"),
    OPTO_Reason_Code("OPTO"),
    PAMM_Reason_Code("PAMM"),
    PANM_Reason_Code("PANM"),
    SCNF_Reason_Code("SCNF"),
    SCNS_Reason_Code("SCNS"),
    RLR_Reason_Code("RLR"),
    BNRT_Reason_Code("BNRT"),
    IVCR_Reason_Code("IVCR"),
    Reason_Code_400("400"),
    Reason_Code_401("401"),
    Reason_Code_403("403"),
    Reason_Code_404("404"),
    Reason_Code_405("405"),
    Reason_Code_406("406"),
    Reason_Code_429("429"),
    Reason_Code_500("500"),
    Reason_Code_503("503");

    companion object {
        /** The constant whose code is [code], or null for any other value. */
        fun fromCode(code: String?): ReasonCode? = entries.firstOrNull { it.code == code }
    }
}
