/*
 * Checks the email and password validators of LoginFragmentBase under Robolectric. It calls them
 * directly on a fragment built with new and never attached to an activity. Each test gets fresh
 * objects from setUp, and tearDown drops them afterwards.
 */
package junit.LoginTest;

import com.evvotia.services.appdataserver.HybrisAccessTokenResponseModel;
import com.evvotia.services.appdataserver.IAppDataAPIs;
import com.raldeto.webshop.fragment.LoginFragmentBase;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.MockitoAnnotations;
import org.robolectric.RobolectricTestRunner;

/**
 * Test Suite for LoginFragmentBase
 */

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentBaseTest {

    private LoginFragmentBase loginFragmentBase = null;
    @Mock
    IAppDataAPIs mClient = null;
    @Mock
    HybrisAccessTokenResponseModel model;

    @Before
    public void setUp() throws Exception {

        // initMocks first fills the @Mock fields, and the next two lines then replace them, so
        // mClient ends up a plain Mockito mock and model a real, unmocked instance.
        MockitoAnnotations.initMocks(this);
        loginFragmentBase = new LoginFragmentBase();
        mClient = Mockito.mock(IAppDataAPIs.class);
        model = new HybrisAccessTokenResponseModel();
    }

    @After
    public void tearDown() throws Exception {

        loginFragmentBase = null;
        mClient = null;
        model = null;

    }

    @Test
    public void checkValidEmail() {
        System.out.println("Test Here");
        // A plain local@domain address is expected to pass.
        Assert.assertTrue(loginFragmentBase.isValidEmailAddress("jdoe@mail.example"));
    }

    @Test
    public void checkValidEmailEmpty() {
        Assert.assertFalse(loginFragmentBase.isValidEmailAddress(""));
    }

    @Test
    public void checkValidEmailTrue() {
        // Dots inside the local part must still be accepted.
        Assert.assertTrue(loginFragmentBase.isValidEmailAddress("first.middle.last@mail.example"));
    }

    @Test
    public void checkNullPassword() {
        // A null password must give false rather than throw.
        Assert.assertFalse(loginFragmentBase.validatePassword(null));
    }

    @Test
    public void checkEmptyPasswordEmpty() {
        Assert.assertFalse(loginFragmentBase.validatePassword(""));
    }

    @Test
    public void checkPassword() {
        // A mix of upper and lower case, a symbol and digits is expected to pass.
        Assert.assertTrue(loginFragmentBase.validatePassword("Test@123"));
    }

}
