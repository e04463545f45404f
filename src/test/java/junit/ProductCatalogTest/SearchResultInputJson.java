/*
 * Supplies the search-result fixture that ProductCategoryTest uses as its input:
 * productSearchInput parses a fixed JSON page into a ProductResponse with Gson. The page holds two
 * breadcrumbs, the current query, an empty facet list, an empty free-text search, pagination, two
 * products and six sort options with only relevance selected. The pagination agrees with the
 * product list: page 0 of 1, a page size of 10 and 2 total results, so both products fit on the
 * single page. The only state the class keeps is its Gson field, and every call parses the same
 * literal text.
 */
package junit.ProductCatalogTest;

import com.google.gson.Gson;
import com.evvotia.services.appdataserver.products.PLP.model.ProductResponse;

/**
 * Holds no data fields apart from the parser. The JSON lives inside the method, so every call
 * starts from identical text and no call can change what a later call returns.
 */
public class SearchResultInputJson {
    /**
     * One Gson instance per fixture object, reused across calls. Gson carries no parsed data from
     * one fromJson call to the next, so results from earlier calls have no effect on later ones.
     */
    Gson gson = new Gson();

    /**
     * Returns a newly parsed ProductResponse on each call, so a test may change the result without
     * affecting later calls, as ProductCategoryTest does when it passes the product list back
     * through setProducts. Gson fills fields by matching JSON key names and skips keys the model
     * has no field for, so only the parts ProductResponse declares end up in the object. Keys the
     * model declares but the JSON lacks stay at their Java defaults.
     */
    public ProductResponse productSearchInput() {
        // Each product carries a code equal to its number (123 and 1234), a name, a description, a
        // stock block with stockLevel 0 and status outOfStock, a thumbnail and a page url, and
        // exactly one variant option. That variant has its own inStock status, EUR currency, a BUY
        // price type and a loyalty value equal to its price value: 70 for product 123 and 600 for
        // product 1234. The formatted prices use a comma decimal separator, so "70,00 €" matches
        // value 70. The first breadcrumb has both a removeQuery and a truncateQuery, and the
        // second only a removeQuery.
        final String json1 = "{\n" +
                "    \"type\": \"productCategorySearchPageWsDTO\",\n" +
                "    \"breadcrumbs\": [\n" +
                "        {\n" +
                "            \"facetCode\": \"category\",\n" +
                "            \"facetName\": \"category\",\n" +
                "            \"facetValueCode\": \"Aides-culinaires-Texture\",\n" +
                "            \"facetValueName\": \"Texture\",\n" +
                "            \"removeQuery\": {\n" +
                "                \"query\": {\n" +
                "                    \"value\": \":relevance:hasTwoVariants:true\"\n" +
                "                },\n" +
                "                \"url\": \"/search?q=%3Arelevance%3AhasTwoVariants%3Atrue\"\n" +
                "            },\n" +
                "            \"truncateQuery\": {\n" +
                "                \"query\": {\n" +
                "                    \"value\": \":relevance:category:Aides-culinaires-Texture\"\n" +
                "                },\n" +
                "                \"url\": \"/search?q=%3Arelevance%3Acategory%3AAides-culinaires-Texture\"\n" +
                "            }\n" +
                "        },\n" +
                "        {\n" +
                "            \"facetCode\": \"hasTwoVariants\",\n" +
                "            \"facetName\": \"hasTwoVariants\",\n" +
                "            \"facetValueCode\": \"true\",\n" +
                "            \"facetValueName\": \"true\",\n" +
                "            \"removeQuery\": {\n" +
                "                \"query\": {\n" +
                "                    \"value\": \":relevance:category:Aides-culinaires-Texture\"\n" +
                "                },\n" +
                "                \"url\": \"/search?q=%3Arelevance%3Acategory%3AAides-culinaires-Texture\"\n" +
                "            }\n" +
                "        }\n" +
                "    ],\n" +
                "    \"currentQuery\": {\n" +
                "        \"query\": {\n" +
                "            \"value\": \":relevance:category:Aides-culinaires-Texture:hasTwoVariants:true\"\n" +
                "        },\n" +
                "        \"url\": \"/search?q=%3Arelevance%3Acategory%3AAides-culinaires-Texture%3AhasTwoVariants%3Atrue\"\n" +
                "    },\n" +
                "    \"facets\": [],\n" +
                "    \"freeTextSearch\": \"\",\n" +
                "    \"pagination\": {\n" +
                "        \"currentPage\": 0,\n" +
                "        \"pageSize\": 10,\n" +
                "        \"sort\": \"relevance\",\n" +
                "        \"totalPages\": 1,\n" +
                "        \"totalResults\": 2\n" +
                "    },\n" +
                "    \"products\": [\n" +
                "        {\n" +
                "            \"availabilityHint\": false,\n" +
                "            \"availableForPickup\": false,\n" +
                "            \"code\": \"123\",\n" +
                "            \"description\": \"Dissolution instantanée à température ambiante afin de réaliser facilement des crudités, desserts ou encore des thés gélifiés sans altérer le goût initial. TRIAL\",\n" +
                "            \"doubleLoyalty\": false,\n" +
                "            \"loyaltyReward\": false,\n" +
                "            \"multidimensional\": true,\n" +
                "            \"name\": \"Sifu Knorr Texture\",\n" +
                "            \"number\": \"123\",\n" +
                "            \"priceRange\": {},\n" +
                "            \"priceVisible\": false,\n" +
                "            \"showCuInfoHint\": false,\n" +
                "            \"showDuInfoHint\": false,\n" +
                "            \"stock\": {\n" +
                "                \"stockLevel\": 0,\n" +
                "                \"stockLevelStatus\": \"outOfStock\"\n" +
                "            },\n" +
                "            \"thumbnailUrl\": \"http://stage-shop.example/image/fr-FR/sifu/NonUfsPackshot/sifu-knorr-texture-123.jpg\",\n" +
                "            \"topProduct\": false,\n" +
                "            \"unileverproduct\": false,\n" +
                "            \"url\": \"/Categories/Aides-culinaires/Texture/Sifu-Knorr-Texture/p/123\",\n" +
                "            \"variantOptions\": [\n" +
                "                {\n" +
                "                    \"code\": \"444444444\",\n" +
                "                    \"container\": \"Case\",\n" +
                "                    \"defaultVariant\": false,\n" +
                "                    \"ean\": \"444444444\",\n" +
                "                    \"loyalty\": 70,\n" +
                "                    \"number\": \"123\",\n" +
                "                    \"packaging\": \"6 x 1kg\",\n" +
                "                    \"priceData\": {\n" +
                "                        \"currencyIso\": \"EUR\",\n" +
                "                        \"formattedValue\": \"70,00 €\",\n" +
                "                        \"priceType\": \"BUY\",\n" +
                "                        \"value\": 70\n" +
                "                    },\n" +
                "                    \"priceVisible\": false,\n" +
                "                    \"stock\": {\n" +
                "                        \"stockLevelStatus\": \"inStock\"\n" +
                "                    },\n" +
                "                    \"thumbnailUrl\": \"http://stage-shop.example/image/fr-FR/sifu/NonUfsPackshot/sifu-knorr-texture-123.jpg\",\n" +
                "                    \"url\": \"/Categories/Aides-culinaires//Sifu-Knorr-Texture/p/444444444\",\n" +
                "                    \"variantOptionQualifiers\": []\n" +
                "                }\n" +
                "            ],\n" +
                "            \"volumePricesFlag\": false\n" +
                "        },\n" +
                "        {\n" +
                "            \"availabilityHint\": false,\n" +
                "            \"availableForPickup\": false,\n" +
                "            \"code\": \"1234\",\n" +
                "            \"description\": \"Deneme\",\n" +
                "            \"doubleLoyalty\": false,\n" +
                "            \"loyaltyReward\": false,\n" +
                "            \"multidimensional\": true,\n" +
                "            \"name\": \"Sifu Knorr Texture 2\",\n" +
                "            \"number\": \"1234\",\n" +
                "            \"priceRange\": {},\n" +
                "            \"priceVisible\": false,\n" +
                "            \"showCuInfoHint\": false,\n" +
                "            \"showDuInfoHint\": false,\n" +
                "            \"stock\": {\n" +
                "                \"stockLevel\": 0,\n" +
                "                \"stockLevelStatus\": \"outOfStock\"\n" +
                "            },\n" +
                "            \"thumbnailUrl\": \"http://stage-shop.example/image/fr-FR/sifu/NonUfsPackshot/sifu-knorr-texture-2-1234.jpg\",\n" +
                "            \"topProduct\": false,\n" +
                "            \"unileverproduct\": false,\n" +
                "            \"url\": \"/Categories/Aides-culinaires/Texture/Sifu-Knorr-Texture-2/p/1234\",\n" +
                "            \"variantOptions\": [\n" +
                "                {\n" +
                "                    \"code\": \"666666666\",\n" +
                "                    \"container\": \"Case\",\n" +
                "                    \"defaultVariant\": false,\n" +
                "                    \"ean\": \"666666666\",\n" +
                "                    \"loyalty\": 600,\n" +
                "                    \"number\": \"1234\",\n" +
                "                    \"packaging\": \"6 x 1kg\",\n" +
                "                    \"priceData\": {\n" +
                "                        \"currencyIso\": \"EUR\",\n" +
                "                        \"formattedValue\": \"600,00 €\",\n" +
                "                        \"priceType\": \"BUY\",\n" +
                "                        \"value\": 600\n" +
                "                    },\n" +
                "                    \"priceVisible\": false,\n" +
                "                    \"stock\": {\n" +
                "                        \"stockLevelStatus\": \"inStock\"\n" +
                "                    },\n" +
                "                    \"thumbnailUrl\": \"http://stage-shop.example/image/fr-FR/sifu/NonUfsPackshot/sifu-knorr-texture-2-1234.jpg\",\n" +
                "                    \"url\": \"/Categories/Aides-culinaires//Sifu-Knorr-Texture-2/p/666666666\",\n" +
                "                    \"variantOptionQualifiers\": []\n" +
                "                }\n" +
                "            ],\n" +
                "            \"volumePricesFlag\": false\n" +
                "        }\n" +
                "    ],\n" +
                "    \"sorts\": [\n" +
                "        {\n" +
                "            \"code\": \"relevance\",\n" +
                "            \"selected\": true\n" +
                "        },\n" +
                "        {\n" +
                "            \"code\": \"topRated\",\n" +
                "            \"selected\": false\n" +
                "        },\n" +
                "        {\n" +
                "            \"code\": \"name-asc\",\n" +
                "            \"selected\": false\n" +
                "        },\n" +
                "        {\n" +
                "            \"code\": \"name-desc\",\n" +
                "            \"selected\": false\n" +
                "        },\n" +
                "        {\n" +
                "            \"code\": \"price-asc\",\n" +
                "            \"selected\": false\n" +
                "        },\n" +
                "        {\n" +
                "            \"code\": \"price-desc\",\n" +
                "            \"selected\": false\n" +
                "        }\n" +
                "    ]\n" +
                "}";

        // The text is a literal, so parsing can only fail if it is edited; malformed JSON would
        // make Gson throw JsonSyntaxException at call time rather than return a partial object.
        // Numbers such as totalResults 2 or value 600 become whatever numeric types
        // ProductResponse declares for them, and a value that does not fit the declared type makes
        // Gson throw too.
        return gson.fromJson(json1, ProductResponse.class);
    }
}
