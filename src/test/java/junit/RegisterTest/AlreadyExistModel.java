/*
 * Holds the JSON body returned when a registration is refused because the account already exists,
 * as a plain Gson-mapped bean with one getter and setter per field. RegisterAlreadyExist fills it
 * by parsing a fixed JSON string, and RegistrationTest reads only its error code to check the
 * refusal case. No field is validated or defaulted: a new instance holds null in every field until
 * Gson or a setter fills it.
 */
package junit.RegisterTest;

/**
 * Gson fills these fields by name through reflection, so a field renamed here stops matching its
 * JSON key and stays null after parsing.
 */
public class AlreadyExistModel {
    /**
     * Each flag below is typed String even though the fixture sends JSON booleans; Gson's string
     * adapter turns true and false into the text "true" and "false", so compare them as strings.
     */
    private String confirmedNewsletterOptInForEventTraining;
    private String receivePersonalizedNewsletters;
    private String newsletterOptInForPromotions;
    private String ageVerified;
    private String confirmAge;
    private String type;
    /**
     * The fixture nests an object with errorCode and errorMessage here; RegistrationTest builds
     * this Error type with setErrorCode and calls equalsIgnoreCase on its code, so that code has
     * to be a String for the test to compile.
     */
    private Error error;
    /**
     * The old* fields sit beside same-named current fields; nothing in this class links the pairs,
     * so each one is set and read on its own.
     */
    private String oldAgeVerified;
    private String confirmedNewsletterOptInForPromotions;
    private String oldNewsletterOptInForPromotions;
    private String participateMarketingcampaigns;
    private String oldNewsletterOptIn;
    private String receivePersonalizedCommunication;
    private String updateNewsletterSubscription;
    private String oldNewsletterOptInForEventTraining;
    private String newsletterOptInForEventTraining;

    public String getConfirmedNewsletterOptInForEventTraining ()
    {
        return confirmedNewsletterOptInForEventTraining;
    }

    public void setConfirmedNewsletterOptInForEventTraining (String confirmedNewsletterOptInForEventTraining)
    {
        this.confirmedNewsletterOptInForEventTraining = confirmedNewsletterOptInForEventTraining;
    }

    public String getReceivePersonalizedNewsletters ()
    {
        return receivePersonalizedNewsletters;
    }

    public void setReceivePersonalizedNewsletters (String receivePersonalizedNewsletters)
    {
        this.receivePersonalizedNewsletters = receivePersonalizedNewsletters;
    }

    public String getNewsletterOptInForPromotions ()
    {
        return newsletterOptInForPromotions;
    }

    public void setNewsletterOptInForPromotions (String newsletterOptInForPromotions)
    {
        this.newsletterOptInForPromotions = newsletterOptInForPromotions;
    }

    public String getAgeVerified ()
    {
        return ageVerified;
    }

    public void setAgeVerified (String ageVerified)
    {
        this.ageVerified = ageVerified;
    }

    public String getConfirmAge ()
    {
        return confirmAge;
    }

    public void setConfirmAge (String confirmAge)
    {
        this.confirmAge = confirmAge;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    /**
     * Callers such as expectedAlreadyExist dereference the result directly, so the parsed JSON
     * must carry an error object or they throw NullPointerException.
     */
    public Error getError ()
    {
        return error;
    }

    public void setError (Error error)
    {
        this.error = error;
    }

    public String getOldAgeVerified ()
    {
        return oldAgeVerified;
    }

    public void setOldAgeVerified (String oldAgeVerified)
    {
        this.oldAgeVerified = oldAgeVerified;
    }

    public String getConfirmedNewsletterOptInForPromotions ()
    {
        return confirmedNewsletterOptInForPromotions;
    }

    public void setConfirmedNewsletterOptInForPromotions (String confirmedNewsletterOptInForPromotions)
    {
        this.confirmedNewsletterOptInForPromotions = confirmedNewsletterOptInForPromotions;
    }

    public String getOldNewsletterOptInForPromotions ()
    {
        return oldNewsletterOptInForPromotions;
    }

    public void setOldNewsletterOptInForPromotions (String oldNewsletterOptInForPromotions)
    {
        this.oldNewsletterOptInForPromotions = oldNewsletterOptInForPromotions;
    }

    /**
     * The lower-case c in campaigns is matched exactly: field, getter and setter all follow the
     * JSON key participateMarketingcampaigns, and Gson pairs keys with fields by exact spelling.
     */
    public String getParticipateMarketingcampaigns ()
    {
        return participateMarketingcampaigns;
    }

    public void setParticipateMarketingcampaigns (String participateMarketingcampaigns)
    {
        this.participateMarketingcampaigns = participateMarketingcampaigns;
    }

    public String getOldNewsletterOptIn ()
    {
        return oldNewsletterOptIn;
    }

    public void setOldNewsletterOptIn (String oldNewsletterOptIn)
    {
        this.oldNewsletterOptIn = oldNewsletterOptIn;
    }

    public String getReceivePersonalizedCommunication ()
    {
        return receivePersonalizedCommunication;
    }

    public void setReceivePersonalizedCommunication (String receivePersonalizedCommunication)
    {
        this.receivePersonalizedCommunication = receivePersonalizedCommunication;
    }

    public String getUpdateNewsletterSubscription ()
    {
        return updateNewsletterSubscription;
    }

    public void setUpdateNewsletterSubscription (String updateNewsletterSubscription)
    {
        this.updateNewsletterSubscription = updateNewsletterSubscription;
    }

    public String getOldNewsletterOptInForEventTraining ()
    {
        return oldNewsletterOptInForEventTraining;
    }

    public void setOldNewsletterOptInForEventTraining (String oldNewsletterOptInForEventTraining)
    {
        this.oldNewsletterOptInForEventTraining = oldNewsletterOptInForEventTraining;
    }

    public String getNewsletterOptInForEventTraining ()
    {
        return newsletterOptInForEventTraining;
    }

    public void setNewsletterOptInForEventTraining (String newsletterOptInForEventTraining)
    {
        this.newsletterOptInForEventTraining = newsletterOptInForEventTraining;
    }

    @Override
    public String toString()
    {
        // Joins every field into one line for debugging; the label is the literal ClassPojo rather
        // than this class's name, null fields print as null, and error prints through its own
        // toString.
        return "ClassPojo [confirmedNewsletterOptInForEventTraining = "+confirmedNewsletterOptInForEventTraining+", receivePersonalizedNewsletters = "+receivePersonalizedNewsletters+", newsletterOptInForPromotions = "+newsletterOptInForPromotions+", ageVerified = "+ageVerified+", confirmAge = "+confirmAge+", type = "+type+", error = "+error+", oldAgeVerified = "+oldAgeVerified+", confirmedNewsletterOptInForPromotions = "+confirmedNewsletterOptInForPromotions+", oldNewsletterOptInForPromotions = "+oldNewsletterOptInForPromotions+", participateMarketingcampaigns = "+participateMarketingcampaigns+", oldNewsletterOptIn = "+oldNewsletterOptIn+", receivePersonalizedCommunication = "+receivePersonalizedCommunication+", updateNewsletterSubscription = "+updateNewsletterSubscription+", oldNewsletterOptInForEventTraining = "+oldNewsletterOptInForEventTraining+", newsletterOptInForEventTraining = "+newsletterOptInForEventTraining+"]";
    }
}
