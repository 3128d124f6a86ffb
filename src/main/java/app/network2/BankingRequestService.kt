/*
 * Gives each remote banking operation its own typed method, and every method is a single
 * expression that hands off to a request function inherited from ApiRequester. Nearly every method
 * calls execute with a response class, the environment name read from the AppConfig singleton, a
 * CoopPath path, a CoopEndPoint endpoint, an HTTP verb, and the parameters and headers of the
 * caller's request model. Two methods break this pattern: listCustomerAccounts builds its
 * parameters from a brand string, and uploadStatement sends a local file through upload. The class
 * holds no fields, so calls share no state here and need no particular order.
 */
package app.network2

import api.ApiRequester
import api.ApiResponse2
import api.BrandRequestModel
import api.ErrorResponse
import api.HttpMethod
import api.upload
import app.common.AppConfig
import com.meldenia.cooprest.enums.CoopEndPoint
import com.meldenia.cooprest.enums.CoopPath
import com.meldenia.cooprest.models.request.AccountReqModel
import com.meldenia.cooprest.models.request.CancelDirectDebitReqModel
import com.meldenia.cooprest.models.request.CancelScheduledPaymentReqModel
import com.meldenia.cooprest.models.request.CancelStandingOrderReqModel
import com.meldenia.cooprest.models.request.CheckDeviceReqModel
import com.meldenia.cooprest.models.request.CheckTokenReqModel
import com.meldenia.cooprest.models.request.CustomerIdentifiersReqModel
import com.meldenia.cooprest.models.request.DirectDebitsReqModel
import com.meldenia.cooprest.models.request.FilePayload
import com.meldenia.cooprest.models.request.FileReqModel
import com.meldenia.cooprest.models.request.FindCustomerPinReqModel
import com.meldenia.cooprest.models.request.ListCustomerAccountsWithStatePrefsRequestModel
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.request.ScheduledPaymentsReqModel
import com.meldenia.cooprest.models.request.SendOTPReqModel
import com.meldenia.cooprest.models.request.StandingOrdersReqModel
import com.meldenia.cooprest.models.request.StatementsListReqModel
import com.meldenia.cooprest.models.request.StatementsStateReqModel
import com.meldenia.cooprest.models.request.StatementsStateToggleReqModel
import com.meldenia.cooprest.models.request.StepupAuthServiceReqModel
import com.meldenia.cooprest.models.request.SubmitDeviceReqModel
import com.meldenia.cooprest.models.request.SwapTokenReqModel
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.request.ValidateDevicePinReqModel
import com.meldenia.cooprest.models.request.ValidateOTPReqModel
import com.meldenia.cooprest.models.response.AccountResModel
import com.meldenia.cooprest.models.response.CancelDirectDebitResModel
import com.meldenia.cooprest.models.response.CancelScheduledPaymentResModel
import com.meldenia.cooprest.models.response.CancelStandingOrderResModel
import com.meldenia.cooprest.models.response.CheckDeviceResModel
import com.meldenia.cooprest.models.response.CheckTokenResModel
import com.meldenia.cooprest.models.response.CustomerIdentifiersResModel
import com.meldenia.cooprest.models.response.DirectDebitsResModel
import com.meldenia.cooprest.models.response.FindCustomerPinResModel
import com.meldenia.cooprest.models.response.ListCustomerAccountsResModel
import com.meldenia.cooprest.models.response.ListCustomerAccountsWithStatePrefsResModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import com.meldenia.cooprest.models.response.ScheduledPaymentsResModel
import com.meldenia.cooprest.models.response.SendOTPResModel
import com.meldenia.cooprest.models.response.StandingOrdersResModel
import com.meldenia.cooprest.models.response.StatementsListResModel
import com.meldenia.cooprest.models.response.StatementsStateResModel
import com.meldenia.cooprest.models.response.StatementsStateToggleResModel
import com.meldenia.cooprest.models.response.StepupAuthServiceResModel
import com.meldenia.cooprest.models.response.SubmitDeviceResModel
import com.meldenia.cooprest.models.response.SwapTokenResModel
import com.meldenia.cooprest.models.response.TokenLoginResModel
import com.meldenia.cooprest.models.response.ValidateDevicePinResModel
import com.meldenia.cooprest.models.response.ValidateOTPResModel

// execute and upload come from the ApiRequester interface's default implementations
class BankingRequestService : ApiRequester {

    /*AUTHENTICATION SERVICES*/

    fun validateOtp(validateOTPReqModel: ValidateOTPReqModel) : ApiResponse2<ValidateOTPResModel> = execute(ValidateOTPResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.AuthenticationPath.displayName, CoopEndPoint.ValidateOTP.displayName, HttpMethod.POST, validateOTPReqModel.parameters, validateOTPReqModel.headers)

    /**
     * Uses the same authentication path and POST verb as validateOtp above it. Only the SendOTP
     * endpoint and the response class differ, so an OTP method is added by changing just those two
     * arguments.
     */
    fun sendOtp(sendReqModel: SendOTPReqModel) : ApiResponse2<SendOTPResModel> = execute(SendOTPResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.AuthenticationPath.displayName, CoopEndPoint.SendOTP.displayName, HttpMethod.POST, sendReqModel.parameters, sendReqModel.headers)

    /**
     * This is the only method in the class that sends PUT instead of POST. Changing the verb
     * changes the request the server receives, even though the path and the model handling match
     * the other authentication calls.
     */
    fun submitDevice(submitDeviceReqModel: SubmitDeviceReqModel): ApiResponse2<SubmitDeviceResModel> = execute(SubmitDeviceResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.AuthenticationPath.displayName, CoopEndPoint.SubmitDevice.displayName, HttpMethod.PUT, submitDeviceReqModel.parameters, submitDeviceReqModel.headers)

    /**
     * The class literal passed first must name the same type as the ApiResponse2 type argument,
     * because execute is given that class to produce the typed result. A mismatch here would
     * surface as a wrong or failed response type, not as a different URL.
     */
    fun swapToken(swapTokenReqModel: SwapTokenReqModel) : ApiResponse2<SwapTokenResModel> = execute(SwapTokenResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.AuthenticationPath.displayName, CoopEndPoint.SwapToken.displayName, HttpMethod.POST, swapTokenReqModel.parameters, swapTokenReqModel.headers)

    /**
     * The endpoint constant is spelled ValidateDevicePIN, with capitals, while the method uses
     * camel case. Search for the constant's exact spelling when tracing which method calls this
     * endpoint.
     */
    fun validateDevicePin(validateDevicePinReqModel: ValidateDevicePinReqModel) : ApiResponse2<ValidateDevicePinResModel> = execute(ValidateDevicePinResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.AuthenticationPath.displayName, CoopEndPoint.ValidateDevicePIN.displayName, HttpMethod.POST, validateDevicePinReqModel.parameters, validateDevicePinReqModel.headers)

    /**
     * The method name, the endpoint constant TokenValidate and the request type TokenLoginReqModel
     * all differ. Callers and endpoint searches must match on the constant, not on the method
     * name.
     */
    fun validateToken(tokenLoginReqModel: TokenLoginReqModel) : ApiResponse2<TokenLoginResModel> = execute(TokenLoginResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.AuthenticationPath.displayName, CoopEndPoint.TokenValidate.displayName, HttpMethod.POST, tokenLoginReqModel.parameters, tokenLoginReqModel.headers)

    /**
     * Sent to the authentication path with POST. The request model supplies both the parameter map
     * and the headers, so whatever the server requires for this call must already be set on the
     * model before it is passed in.
     */
    fun findCustomerPin(findCustomerPinReqModel: FindCustomerPinReqModel): ApiResponse2<FindCustomerPinResModel> = execute(FindCustomerPinResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.AuthenticationPath.displayName, CoopEndPoint.FindCustomerPin.displayName, HttpMethod.POST, findCustomerPinReqModel.parameters, findCustomerPinReqModel.headers)

    /**
     * Although it sits among the authentication methods, this call targets
     * RetailMobileBankingPath. The URL comes only from the path argument, so regrouping methods in
     * the file never changes where a request goes.
     */
    fun checkDevice(checkDeviceReqModel: CheckDeviceReqModel) : ApiResponse2<CheckDeviceResModel> = execute(CheckDeviceResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.CheckDevice.displayName, HttpMethod.POST, checkDeviceReqModel.parameters, checkDeviceReqModel.headers)

    /**
     * Returns to AuthenticationPath but uses the CheckToken endpoint, which is separate from the
     * TokenValidate endpoint that validateToken uses. The two token calls are not interchangeable.
     */
    fun checkToken(checkTokenReqModel: CheckTokenReqModel) : ApiResponse2<CheckTokenResModel> = execute(CheckTokenResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.AuthenticationPath.displayName, CoopEndPoint.CheckToken.displayName, HttpMethod.POST, checkTokenReqModel.parameters, checkTokenReqModel.headers)

    /*ACCOUNT SERVICES*/

    fun getAccountDetails(accountReqModel: AccountReqModel) : ApiResponse2<AccountResModel> = execute(AccountResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.AccountDetails.displayName, HttpMethod.POST, accountReqModel.parameters, accountReqModel.headers)

    /**
     * AppConfig.getInstance().environmentName is evaluated on every call rather than stored in
     * this class. A change to the configured environment therefore applies to the next request
     * made by any method here.
     */
    fun getCustomerIdentifiers(customerIdentifiersReqModel: CustomerIdentifiersReqModel) : ApiResponse2<CustomerIdentifiersResModel> = execute(CustomerIdentifiersResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.CustomerIdentifiers.displayName, HttpMethod.POST, customerIdentifiersReqModel.parameters, customerIdentifiersReqModel.headers)

    /*DIRECT DEBIT SERVICES*/

    fun cancelDirectDebit(reqModel: CancelDirectDebitReqModel) : ApiResponse2<CancelDirectDebitResModel> = execute(CancelDirectDebitResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.CancelDirectDebit.displayName, HttpMethod.POST, reqModel.parameters, reqModel.headers)

    /**
     * Listing direct debits also uses POST, like the cancel call above it. Any filter or account
     * data for the listing therefore travels in the model's parameters, not in the URL.
     */
    fun listDirectDebits(directDebitsReqModel: DirectDebitsReqModel) : ApiResponse2<DirectDebitsResModel> = execute(DirectDebitsResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.ListDirectDebits.displayName, HttpMethod.POST, directDebitsReqModel.parameters, directDebitsReqModel.headers)

    /*DOWNLOADS SERVICE*/
    fun uploadStatement(localPath: String, fileName: String, payload: FilePayload): ApiResponse2<ErrorResponse> = upload(ErrorResponse::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.GetDomesticStatement.displayName, localPath, fileName, true, HttpMethod.POST, FileReqModel(payload).parameters, FileReqModel(payload).headers)


    /*BENEFICIARY SERVICE*/
    fun listBeneficiaries(listBeneficiariesReqModel: ListOfBeneficiariesReqModel): ApiResponse2<ListOfBeneficiariesResModel> = execute(ListOfBeneficiariesResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.ListBeneficiaries.displayName, HttpMethod.POST, listBeneficiariesReqModel.parameters, listBeneficiariesReqModel.headers)

    /*SCHEDULE PAYMENT SERVICE*/
    fun listScheduledPayments(schedulePaymentsReqModel: ScheduledPaymentsReqModel): ApiResponse2<ScheduledPaymentsResModel> = execute(ScheduledPaymentsResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.ListSchedulePayments.displayName, HttpMethod.POST, schedulePaymentsReqModel.parameters, schedulePaymentsReqModel.headers)
    /**
     * Pairs with listScheduledPayments above it: both use RetailMobileBankingPath and POST, and
     * only the endpoint and the response class differ. Any identifier the cancel needs must be
     * carried in this request model's parameters.
     */
    fun cancelScheduledPayment(cancelScheduledPaymentReqModel: CancelScheduledPaymentReqModel): ApiResponse2<CancelScheduledPaymentResModel> = execute(CancelScheduledPaymentResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.CancelScheduledPayment.displayName, HttpMethod.POST, cancelScheduledPaymentReqModel.parameters, cancelScheduledPaymentReqModel.headers)

    /*STANDING ORDERS SERVICE*/
    fun listStandingOrders(standingOrdersReqModel: StandingOrdersReqModel): ApiResponse2<StandingOrdersResModel> = execute(StandingOrdersResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.ListStandingOrdersNew.displayName, HttpMethod.POST, standingOrdersReqModel.parameters, standingOrdersReqModel.headers)
    /**
     * The listing above uses the ListStandingOrdersNew endpoint, while this cancel uses
     * CancelStandingOrder. Updating one endpoint constant does not move the other.
     */
    fun cancelStandingOrder(cancelStandingOrderReqModel: CancelStandingOrderReqModel): ApiResponse2<CancelStandingOrderResModel> = execute(CancelStandingOrderResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.CancelStandingOrder.displayName, HttpMethod.POST, cancelStandingOrderReqModel.parameters, cancelStandingOrderReqModel.headers)

    /*STEP-UP AUTH SERVICE*/
    fun stepUpAuth(stepUpAuthServiceReqModel: StepupAuthServiceReqModel): ApiResponse2<StepupAuthServiceResModel> = execute(StepupAuthServiceResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.AuthPassnumber.displayName, HttpMethod.POST, stepUpAuthServiceReqModel.parameters, stepUpAuthServiceReqModel.headers)

    /*LIST OF CUSTOMER ACCOUNTS SERVICE*/
    fun listCustomerAccounts(brand: String): ApiResponse2<ListCustomerAccountsResModel> = execute(ListCustomerAccountsResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.MobileAppServices.displayName, CoopEndPoint.ListCustomerAccounts.displayName, HttpMethod.POST, BrandRequestModel(brand).parameters)

    /*STATEMENT SERVICE*/
    fun listStatements(statementsListReqModel: StatementsListReqModel): ApiResponse2<StatementsListResModel> = execute(StatementsListResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.StatementsList.displayName, HttpMethod.POST, statementsListReqModel.parameters, statementsListReqModel.headers)
    /**
     * Reads the statement state through the StatementsGetState endpoint, using the model's
     * parameters and headers. toggleStatementsState below changes that state through a different
     * endpoint with its own request and response types.
     */
    fun getStatementsState(statementsStateReqModel: StatementsStateReqModel): ApiResponse2<StatementsStateResModel> = execute(StatementsStateResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.StatementsGetState.displayName, HttpMethod.POST, statementsStateReqModel.parameters, statementsStateReqModel.headers)


    /**
     * Unlike listCustomerAccounts above, this call targets RetailMobileBankingPath instead of
     * MobileAppServices. It also passes the model's headers, whereas listCustomerAccounts leaves
     * out the headers argument entirely and sends only the parameters built from the brand string.
     */
    fun listCustomerAccountsWithStatePrefs(listCustomerAccountsWithStatePrefsRequestModel: ListCustomerAccountsWithStatePrefsRequestModel): ApiResponse2<ListCustomerAccountsWithStatePrefsResModel> = execute(ListCustomerAccountsWithStatePrefsResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.ListCustomerAccountsWithStatementPreferences.displayName, HttpMethod.POST, listCustomerAccountsWithStatePrefsRequestModel.parameters, listCustomerAccountsWithStatePrefsRequestModel.headers)

    /**
     * Uses the StatementsToggleState endpoint with POST on RetailMobileBankingPath, the same path
     * as getStatementsState. The parameters and headers come entirely from the toggle request
     * model, so this method does not compute the new state itself.
     */
    fun toggleStatementsState(statementsStateToggleReqModel: StatementsStateToggleReqModel): ApiResponse2<StatementsStateToggleResModel> = execute(StatementsStateToggleResModel::class.java, AppConfig.getInstance().environmentName, CoopPath.RetailMobileBankingPath.displayName, CoopEndPoint.StatementsToggleState.displayName, HttpMethod.POST, statementsStateToggleReqModel.parameters, statementsStateToggleReqModel.headers)

}
