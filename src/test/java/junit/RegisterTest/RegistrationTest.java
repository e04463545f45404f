/*
 * Unit tests for SignUpFragment's input validators and for the two canned registration responses.
 * The validator tests call a real SignUpFragment with fixed strings; the response tests load the
 * JSON fixtures, copy a few fields into fresh models through the helpers at the bottom, and
 * compare them with hand-built inputs. setUp rebuilds every collaborator before each test so no
 * test sees another's changes.
 */
package junit.RegisterTest;

import com.evvotia.services.appdataserver.register.model.RegistrationResponseModel;
import com.evvotia.services.appdataserver.register.model.Success;
import com.raldeto.webshop.app.commerce.fragment.SignUpFragment;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;
import org.mockito.MockitoAnnotations;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runs each test in a simulated Android environment on the JVM, which lets
 * SignUpFragment be constructed with new.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * initMocks first puts a Mockito mock here, but setUp then replaces it with a real
     * SignUpFragment, so the validator tests run the real methods.
     */
    @Mock
    private SignUpFragment registrationFragmentBase = null;
    private RegistrationResponseModel expected = null;
    private AlreadyExistModel alreadyExistExpected = null;
    private RegistrationResponseModel input = null;
    private RegistrationSuccessMock regMock = null;
    private RegisterAlreadyExist regAlreadyExistMock = null;
    private Class<RegistrationResponseModel> regModel = null;

    @Before
    public void setUp() throws Exception {
        MockitoAnnotations.initMocks(this);
        registrationFragmentBase = new SignUpFragment();
        expected = new RegistrationResponseModel();
        alreadyExistExpected = new AlreadyExistModel();
        regMock = new RegistrationSuccessMock();
        regAlreadyExistMock = new RegisterAlreadyExist();
    }

    @After
    public void tearDown() throws Exception {
        registrationFragmentBase = null;
        expected = null;
        alreadyExistExpected = null;
        regMock = null;
        regAlreadyExistMock = null;

    }

    @Test
    public void checkValidFirstName() {
        Assert.assertTrue(registrationFragmentBase.isValidFirstName("Anna"));
    }

    @Test
    public void checkValidLastName() {
        Assert.assertTrue(registrationFragmentBase.isValidFirstName("Berg"));
    }

    @Test
    public void checkValidEmail() {
        Assert.assertTrue(registrationFragmentBase.isValidEmailAddress("user@mail.example"));
    }

    @Test
    public void checkValidEmailEmptyCase() {
        Assert.assertFalse(registrationFragmentBase.isValidEmailAddress(""));
    }

    @Test
    public void checkValidEmailValidPattern() {
        Assert.assertTrue(registrationFragmentBase.isValidEmailAddress("test.ar.at@mail.example"));
    }

    @Test
    public void checkValidEmailInvalidPattern() {
        Assert.assertFalse(registrationFragmentBase.isValidEmailAddress("enwdghecgdfc.com"));
    }

    /**
     * Password rules as these cases pin them: "Test@123" passes, while dropping the special
     * character ("Test123"), dropping the digits ("Test!@#") or passing an empty string fails.
     */
    @Test
    public void checkValidPassword() {
        Assert.assertTrue(registrationFragmentBase.isValidmPassword("Test@123"));
    }

    @Test
    public void checkValidPasswordCaseWithOutSpecialCharacter() {
        Assert.assertFalse(registrationFragmentBase.isValidmPassword("Test123"));
    }

    @Test
    public void checkValidPasswordCaseWithOutDigits() {
        Assert.assertFalse(registrationFragmentBase.isValidmPassword("Test!@#"));
    }


    @Test
    public void checkValidPasswordEmpty() {
        Assert.assertFalse(registrationFragmentBase.isValidmPassword(""));
    }

    @Test
    public void checkValidTradePartnerEmptyCase() {
        Assert.assertFalse(registrationFragmentBase.isValidTradePartner(""));
    }

    @Test
    public void checkValidTradePartner() {
        Assert.assertTrue(registrationFragmentBase.isValidTradePartner("AcmeFoods"));
    }

    @Test
    public void checkValidBusinessTypeNameEmptyCase() {
        Assert.assertFalse(registrationFragmentBase.isValidBusinessType(""));
    }

    @Test
    public void checkValidBusinessTypeName() {
        Assert.assertTrue(registrationFragmentBase.isValidBusinessType("Hotels"));
    }

	/**
	 * expectedRegistrationValues yields firstName "Monday" from the fixture and the input is also
	 * "Monday", so equalsIgnoreCase returns true; any change beyond letter case on either side
	 * breaks this test.
	 */
	@Test
	public void mockRegistrationPositive() {
		expected = expectedRegistrationValues();
		input = setRegistrationPositiveValues();
		Assert.assertTrue(expected.getFirstName().equalsIgnoreCase(input.getFirstName()));}

	/**
	 * The fixture name "Monday" against "TESTFIRSTNAME" differs beyond letter case, so the
	 * assertion expects false.
	 */
	@Test
	public void mockRegistrationNegative() {
		expected = expectedRegistrationValues();
		input = setRegistrationNegativeValues();
		Assert.assertFalse(expected.getFirstName().equalsIgnoreCase(input.getFirstName()));
	}

    @Test
    public void mockAlreadyExistUser(){
        alreadyExistExpected = expectedAlreadyExist();
        input = setRegistrationNegativeValues();
        // Passes only while the fixture's numeric 409 arrives as the string "409", read here
        // through the trimmed model that expectedAlreadyExist builds.
        Assert.assertTrue(alreadyExistExpected.getError().getErrorCode().equalsIgnoreCase("409"));
    }

    @Test
    public void mockSuccessRegistration(){
        expected = expectedRegistrationValues();
        input = setRegistrationPositiveValues();
        // The fixture's successCode 201 is copied by expectedRegistrationValues and compared as
        // the string "201".
        Assert.assertTrue(expected.getSuccess().getSuccessCode().equalsIgnoreCase("201"));
    }

    /**
     * Parses the already-exists fixture and returns a new model carrying only its error code in a
     * fresh Error; every other field of the result is null, so tests can only assert on
     * getError().getErrorCode().
     */
    public AlreadyExistModel expectedAlreadyExist(){
        AlreadyExistModel existModel = new AlreadyExistModel();
        existModel = regAlreadyExistMock.getRegisterAlreadyExist();
        AlreadyExistModel alreadyExistModel = new AlreadyExistModel();
        Error error = new Error();
        error.setErrorCode(existModel.getError().getErrorCode());
        alreadyExistModel.setError(error);
        return alreadyExistModel;

    }

    /**
     * Copies firstName, lastName, title and the success code from the success fixture into a new
     * response, leaving other fields unset; the fixture must contain a success object, or
     * getSuccess() throws NullPointerException here.
     */
    public RegistrationResponseModel expectedRegistrationValues(){
        RegistrationResponseModel regModel = regMock.getRegistrationMock();
        RegistrationResponseModel response = new RegistrationResponseModel();
        response.setFirstName(regModel.getFirstName());
        response.setLastName(regModel.getLastName());
        response.setTitle(regModel.getTitle());
        Success success = new Success();
        success.setSuccessCode(regModel.getSuccess().getSuccessCode());
        response.setSuccess(success);

        return response;
    }


	/**
	 * Hand-built input whose names match the success fixture, the positive side of the name
	 * comparison.
	 */
	public RegistrationResponseModel setRegistrationPositiveValues() {
        RegistrationResponseModel response = new RegistrationResponseModel();
        response.setFirstName("Monday");
        response.setLastName("monday");
        return response;
    }

	/**
	 * Hand-built input with names that differ from the fixture, used for the mismatch case.
	 */
	public RegistrationResponseModel setRegistrationNegativeValues() {
        RegistrationResponseModel response = new RegistrationResponseModel();
        response.setFirstName("TESTFIRSTNAME");
        response.setLastName("TESTLASTNAME");
        return response;
	}
}
