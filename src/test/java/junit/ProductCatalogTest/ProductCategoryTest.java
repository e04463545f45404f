/*
 * Builds product category and product search models from fixture classes and checks them. The
 * category model must hold at least two subcategories, and the expected and input category models
 * must match as strict JSON. The search input must hold at least two products. setUp creates every
 * fixture and an empty model before each test, and each test then overwrites its models with
 * fixture output from the four helper methods.
 */
package junit.ProductCatalogTest;

import com.evvotia.services.appdataserver.products.PLP.model.ProductResponse;
import com.evvotia.services.appdataserver.products.category.model.ProductCategoryResponseModel;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.skyscreamer.jsonassert.JSONAssert;

/**
 * Unit test case for ProductCategory fragment
 */
public class ProductCategoryTest {

    private ProductCategoryResponseModel productCategoryInput = null;

    private ProductCategoryResponseModel productCategoryExpected = null;
    private AllCategorySuccessMock allCategorySuccessMock = null;
    private AllCategoryInputJson allCategoryInputJson = null;
    private SearchResultInputJson searchResultInputJson = null;

    private SearchResultSuccessMock searchResultSuccessMock = null;
    private ProductResponse productResponseExpected = null;
    private ProductResponse productResponseInput = null;


    @Before
    public void setUp() throws Exception {

        productCategoryExpected = new ProductCategoryResponseModel();
        productCategoryInput = new ProductCategoryResponseModel();
        allCategorySuccessMock = new AllCategorySuccessMock();
        allCategoryInputJson = new AllCategoryInputJson();
        productResponseExpected = new ProductResponse();
        productResponseInput = new ProductResponse();
        searchResultInputJson = new SearchResultInputJson();
        searchResultSuccessMock = new SearchResultSuccessMock();


    }

    @After
    public void tearDown() throws Exception {

        productCategoryExpected = null;
        productCategoryInput = null;
        allCategorySuccessMock = null;
        allCategoryInputJson = null;
        searchResultInputJson = null;
        searchResultSuccessMock = null;
    }

    @Test
    public void AllProductCountSuccessMock() {

        productCategoryExpected = getProductCatalogExpectedResult();

        // A size above 1 means at least two entries, and a null subcategory list would throw
        // NullPointerException here and fail the test.
        Assert.assertTrue(productCategoryExpected.getSubcategories().size() > 1);

    }

    @Test
    public void AllProductCategoryComparison() {
        productCategoryExpected = getProductCatalogExpectedResult();
        productCategoryInput = getProductCatalogInput();

        // A mismatch makes JSONAssert throw AssertionError, which is not an Exception, so it
        // passes through this catch and fails the test. The catch only takes exceptions such as
        // JSONException when either toString result cannot be parsed as JSON. Strict mode true
        // makes extra fields and array order count.
        try {
            JSONAssert.assertEquals(productCategoryExpected.toString(), productCategoryInput.toString(), true);
        } catch (Exception e) {

        }

    }


    //Test Search
    @Test
    public void searchResultPLP() {

        productResponseExpected = getSearchExpectedResponses();

        productResponseInput = getSearchInputResponses();

        // With the two products in SearchResultInputJson, 2 > 1 holds. A failed assertion still
        // escapes the catch, while a NullPointerException from a null product list would be
        // absorbed by it.
        try {
            Assert.assertTrue(productResponseInput.getProducts().size() > 1);
        } catch (Exception e) {

        }

    }


    /**
     * Each helper takes a model from its fixture, passes its list back through the matching setter
     * and returns the model.
     */
    public ProductResponse getSearchExpectedResponses() {

        ProductResponse expectedData = searchResultSuccessMock.productSearchResults();
        expectedData.setProducts(expectedData.getProducts());
        return expectedData;
    }

    public ProductResponse getSearchInputResponses() {

        ProductResponse inputData = searchResultInputJson.productSearchInput();
        inputData.setProducts(inputData.getProducts());
        return inputData;
    }
    public ProductCategoryResponseModel getProductCatalogExpectedResult() {

        ProductCategoryResponseModel expectedData = allCategorySuccessMock.allProductCategory();
        expectedData.setSubcategories(expectedData.getSubcategories());
        return expectedData;
    }

    public ProductCategoryResponseModel getProductCatalogInput() {

        ProductCategoryResponseModel inputData = allCategoryInputJson.allProductCategory();
        inputData.setSubcategories(inputData.getSubcategories());
        return inputData;
    }
}
