package junit.RegisterTest;

/**
 * The "error" object of the already-exists response read into AlreadyExistModel. Being in this
 * package, it is the Error that AlreadyExistModel and RegistrationTest name, ahead of
 * java.lang.Error. Gson reads the JSON number errorCode into the String field as "409".
 */
public class Error {
    private String errorCode;
    private String errorMessage;

    public String getErrorCode ()
    {
        return errorCode;
    }

    public void setErrorCode (String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorMessage ()
    {
        return errorMessage;
    }

    public void setErrorMessage (String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [errorCode = "+errorCode+", errorMessage = "+errorMessage+"]";
    }
}
