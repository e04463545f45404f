/*
 * Builds the successful-registration response that RegistrationTest treats as the expected server
 * reply, by parsing a fixed JSON literal into RegistrationResponseModel with Gson.
 */
package junit.RegisterTest;

import com.google.gson.Gson;
import com.evvotia.services.appdataserver.register.model.RegistrationResponseModel;

/*
*
* Description :
						* -Registration Success mock data
 *
*
*/
public class RegistrationSuccessMock {
    /**
     * Default Gson settings: keys map to fields by exact name, with no renaming policy.
     */
    Gson gson = new Gson();
    /**
     * Returns a freshly parsed model on each call, so a test that changes it cannot affect
     * another.
     */
    public RegistrationResponseModel getRegistrationMock() {
        // Of this data the tests read only firstName, lastName, title and the nested success code:
        // firstName "Monday" is what setRegistrationPositiveValues matches case-insensitively, and
        // successCode 201 is compared as the string "201".
        String s="{\n" +
                "   \"type\" : \"userWsDTO\",\n" +
                "   \"name\" : \"Monday,monday\",\n" +
                "   \"uid\" : \"tester@mail.example\",\n" +
                "   \"ageVerified\" : false,\n" +
                "   \"businessType\" : {\n" +
                "   },\n" +
                "   \"confirmAge\" : true,\n" +
                "   \"confirmedNewsletterOptInForEventTraining\" : false,\n" +
                "   \"confirmedNewsletterOptInForPromotions\" : false,\n" +
                "   \"currency\" : {\n" +
                "      \"active\" : true,\n" +
                "      \"isocode\" : \"EUR\",\n" +
                "      \"name\" : \"Euro\",\n" +
                "      \"symbol\" : \"\u20ac\"\n" +
                "   },\n" +
                "   \"customerId\" : \"84918d75-c800-41f0-878e-eabfa27d74c1\",\n" +
                "   \"displayUid\" : \"tester@mail.example\",\n" +
                "   \"firstName\" : \"Monday\",\n" +
                "   \"language\" : {\n" +
                "      \"active\" : true,\n" +
                "      \"isocode\" : \"fr\",\n" +
                "      \"name\" : \"Français\",\n" +
                "      \"nativeName\" : \"Français\"\n" +
                "   },\n" +
                "   \"lastName\" : \"monday\",\n" +
                "   \"newsletterOptInForEventTraining\" : false,\n" +
                "   \"newsletterOptInForPromotions\" : false,\n" +
                "   \"oldAgeVerified\" : false,\n" +
                "   \"oldNewsletterOptIn\" : false,\n" +
                "   \"oldNewsletterOptInForEventTraining\" : false,\n" +
                "   \"oldNewsletterOptInForPromotions\" : false,\n" +
                "   \"participateMarketingcampaigns\" : true,\n" +
                "   \"receivePersonalizedCommunication\" : true,\n" +
                "   \"receivePersonalizedNewsletters\" : true,\n" +
                "   \"success\" : {\n" +
                "      \"successCode\" : 201,\n" +
                "      \"successMessage\" : \"User account successfully created.\"\n" +
                "   },\n" +
                "   \"titleCode\" : \"mr\",\n" +
                "   \"updateNewsletterSubscription\" : false,\n" +
                "   \"userGroup\" : \"customergroup\"\n" +
                "}";

        return gson.fromJson(s,RegistrationResponseModel.class);
    }
}
