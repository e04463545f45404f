/*
 * Supplies a fixed already-exists registration response for tests by parsing a JSON literal into
 * AlreadyExistModel with Gson; each call parses afresh, so callers get a new object they can
 * change freely.
 */
package junit.RegisterTest;

import com.google.gson.Gson;

/*
 * ***************************************************************************
 *
 * Description :
 * 						<RegisterAlreadyExist is generating mock user data >
 *
 * ***************************************************************************
 */

public class RegisterAlreadyExist {
    Gson gson = new Gson();
    public AlreadyExistModel getRegisterAlreadyExist(){
        // The 409 error code is a JSON number and the flags are JSON booleans; Gson reads both
        // into the model's String fields as "409" and "false", which is what RegistrationTest
        // compares against.
        String s="{\n" +
                "   \"type\" : \"userWsDTO\",\n" +
                "   \"ageVerified\" : false,\n" +
                "   \"confirmAge\" : false,\n" +
                "   \"confirmedNewsletterOptInForEventTraining\" : false,\n" +
                "   \"confirmedNewsletterOptInForPromotions\" : false,\n" +
                "   \"error\" : {\n" +
                "      \"errorCode\" : 409,\n" +
                "      \"errorMessage\" : \"This email id already exists\"\n" +
                "   },\n" +
                "   \"newsletterOptInForEventTraining\" : false,\n" +
                "   \"newsletterOptInForPromotions\" : false,\n" +
                "   \"oldAgeVerified\" : false,\n" +
                "   \"oldNewsletterOptIn\" : false,\n" +
                "   \"oldNewsletterOptInForEventTraining\" : false,\n" +
                "   \"oldNewsletterOptInForPromotions\" : false,\n" +
                "   \"participateMarketingcampaigns\" : false,\n" +
                "   \"receivePersonalizedCommunication\" : false,\n" +
                "   \"receivePersonalizedNewsletters\" : false,\n" +
                "   \"updateNewsletterSubscription\" : false\n" +
                "}";
        // Key order in the literal does not matter, since Gson matches keys to fields by name.
        return gson.fromJson(s,AlreadyExistModel.class);
    }
}
