/*
 * Supplies a fixed product category tree for catalog tests by parsing a hard-coded JSON document
 * with Gson into a ProductCategoryResponseModel. The single method passes the literal text to the
 * Gson field, which maps each JSON object onto the model by field name, and returns the result
 * without touching any network or file. The tree has three levels: a root with id "1" and name
 * "Categories", nineteen top-level categories under it, and their children, each of which carries
 * an empty subcategories array. Each call parses the text again, so every caller gets its own
 * object graph.
 */
package junit.ProductCatalogTest;

import com.google.gson.Gson;
import com.evvotia.services.appdataserver.products.category.model.ProductCategoryResponseModel;

/**
 * Has no constructor arguments and no state beyond the Gson field, so a test can create an
 * instance inline and call allProductCategory as often as it needs. Its only output is the parsed
 * tree; it does not register itself with any mocking framework, so the caller decides where the
 * returned model is injected or compared.
 */
public class AllCategorySuccessMock {

    /**
     * A Gson built with default settings: fields are matched by their exact Java names, JSON keys
     * with no matching field are skipped, and fields with no matching key keep their Java
     * defaults. A Gson instance holds no per-call state, so reusing this one field across calls
     * does not let one parse affect the next. It is package-private, so tests in the same package
     * can also use it to serialize the returned model back to JSON for comparison.
     */
    Gson gson = new Gson();

    /**
     * Returns a ProductCategoryResponseModel with every child reached through nested subcategories
     * lists, assuming the model declares subcategories as a list of a type that itself has
     * subcategories. If that declared shape stops matching the JSON, for example an object where
     * the text has an array, Gson throws a JsonSyntaxException at this call instead of returning a
     * partial model. Because nothing is cached, two calls return equal but separate trees, and a
     * test that edits one tree does not change what a later call returns.
     */
    public ProductCategoryResponseModel allProductCategory(){

        // The text is a single JSON object. Each node has id, name and url, plus a subcategories
        // array that may be empty, as for the top-level "Produits" entry and every second-level
        // entry. A child's id is its parent's id, a hyphen, then its own segment; for example
        // "Liants" has the child "Liants-Roux". Each url is the shared catalog path followed by
        // the id with non-ASCII characters and the slash percent-encoded, so "Bouillons-Légumes"
        // becomes "Bouillons-L%C3%A9gumes". Names repeat ("Autres" appears under two parents, and
        // two siblings share one name), so tests should find nodes by id. The accented characters
        // require the source to be compiled as UTF-8.
        return gson.fromJson("{\n" +
                "    \"type\": \"categoryHierarchyWsDTO\",\n" +
                "    \"id\": \"1\",\n" +
                "    \"name\": \"Categories\",\n" +
                "    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/1\",\n" +
                "    \"subcategories\": [\n" +
                "        {\n" +
                "            \"id\": \"Aides-culinaires\",\n" +
                "            \"name\": \"Aides culinaires\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Aides-culinaires\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Aides-culinaires-Texture\",\n" +
                "                    \"name\": \"Texture\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Aides-culinaires-Texture\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Aides-culinaires-et-pâtes\",\n" +
                "            \"name\": \"Aides culinaires et pâtes\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Aides-culinaires-et-p%C3%A2tes\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Aides-culinaires-et-pâtes-Gelées\",\n" +
                "                    \"name\": \"Gelées\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Aides-culinaires-et-p%C3%A2tes-Gel%C3%A9es\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Aides-culinaires-et-pâtes-Pâtes\",\n" +
                "                    \"name\": \"Pâtes\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Aides-culinaires-et-p%C3%A2tes-P%C3%A2tes\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Aides-culinaires-et-pâtes-Préparation-pour-terrines-soufflés-et-gratins\",\n" +
                "                    \"name\": \"Préparation pour terrines, soufflés et gratins\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Aides-culinaires-et-p%C3%A2tes-Pr%C3%A9paration-pour-terrines-souffl%C3%A9s-et-gratins\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Aides-culinaires-et-pâtes-Préparation-pour-terrinessoufflés-et-gratins\",\n" +
                "                    \"name\": \"Préparation pour terrines, soufflés et gratins\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Aides-culinaires-et-p%C3%A2tes-Pr%C3%A9paration-pour-terrinessouffl%C3%A9s-et-gratins\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Assaisonnements\",\n" +
                "            \"name\": \"Assaisonnements\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Assaisonnements\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Assaisonnements-Aide-à-rôtir\",\n" +
                "                    \"name\": \"Aide à rôtir\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Assaisonnements-Aide-%C3%A0-r%C3%B4tir\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Assaisonnements-Assaisonnements-pour-Tartare\",\n" +
                "                    \"name\": \"Assaisonnements pour Tartare\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Assaisonnements-Assaisonnements-pour-Tartare\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Assaisonnements-Couronnements-de-légumes\",\n" +
                "                    \"name\": \"Couronnements de légumes\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Assaisonnements-Couronnements-de-l%C3%A9gumes\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Assaisonnements-Mise-en-place\",\n" +
                "                    \"name\": \"Mise en place\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Assaisonnements-Mise-en-place\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Assaisonnements-Purée-d'épices\",\n" +
                "                    \"name\": \"Purée d'épices\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Assaisonnements-Pur%C3%A9e-d%27%C3%A9pices\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Bouillons\",\n" +
                "            \"name\": \"Bouillons\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Bouillons\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Bouillons-Autres\",\n" +
                "                    \"name\": \"Autres\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Bouillons-Autres\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Bouillons-Boeuf\",\n" +
                "                    \"name\": \"Boeuf\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Bouillons-Boeuf\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Bouillons-Légumes\",\n" +
                "                    \"name\": \"Légumes\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Bouillons-L%C3%A9gumes\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Bouillons-Volaille\",\n" +
                "                    \"name\": \"Volaille\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Bouillons-Volaille\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Boutique-Maille-livraison-spécifique-par-Maille\",\n" +
                "            \"name\": \"Boutique Maille - livraison spécifique par Maille\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Boutique-Maille-livraison-sp%C3%A9cifique-par-Maille\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Boutique-Maille-livraison-spécifique-par-Maille-Moutarde\",\n" +
                "                    \"name\": \"Moutarde\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Boutique-Maille-livraison-sp%C3%A9cifique-par-Maille-Moutarde\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Boutique-Maille-livraison-spécifique-par-Maille-Vinaigre\",\n" +
                "                    \"name\": \"Vinaigre\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Boutique-Maille-livraison-sp%C3%A9cifique-par-Maille-Vinaigre\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Corps-gras-et-Alternatives-à-la-crème\",\n" +
                "            \"name\": \"Corps gras et Alternatives à la crème\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Corps-gras-et-Alternatives-%C3%A0-la-cr%C3%A8me\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Corps-gras-et-Alternatives-à-la-crème-Alternatives-à-la-crème\",\n" +
                "                    \"name\": \"Alternatives à la crème\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Corps-gras-et-Alternatives-%C3%A0-la-cr%C3%A8me-Alternatives-%C3%A0-la-cr%C3%A8me\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Corps-gras-et-Alternatives-à-la-crème-Matières-grasses-liquides\",\n" +
                "                    \"name\": \"Matières grasses liquides\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Corps-gras-et-Alternatives-%C3%A0-la-cr%C3%A8me-Mati%C3%A8res-grasses-liquides\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Desserts\",\n" +
                "            \"name\": \"Desserts\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Desserts\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Desserts-Entremets-composés\",\n" +
                "                    \"name\": \"Entremets composés\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Desserts-Entremets-compos%C3%A9s\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Desserts-Flans\",\n" +
                "                    \"name\": \"Flans\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Desserts-Flans\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Desserts-Mousses\",\n" +
                "                    \"name\": \"Mousses\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Desserts-Mousses\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Desserts-Nappages-et-sauces\",\n" +
                "                    \"name\": \"Nappages et sauces\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Desserts-Nappages-et-sauces\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Desserts-Pâtisserie\",\n" +
                "                    \"name\": \"Pâtisserie\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Desserts-P%C3%A2tisserie\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Desserts-Pots-de-crème\",\n" +
                "                    \"name\": \"Pots de crème\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Desserts-Pots-de-cr%C3%A8me\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Fonds-Jus\",\n" +
                "            \"name\": \"Fonds & Jus\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-1-2-3\",\n" +
                "                    \"name\": \"1-2-3\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-1-2-3\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-Autres\",\n" +
                "                    \"name\": \"Autres\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-Autres\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-Boeuf\",\n" +
                "                    \"name\": \"Boeuf\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-Boeuf\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-Déshydraté\",\n" +
                "                    \"name\": \"Déshydraté\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-D%C3%A9shydrat%C3%A9\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-Liquide\",\n" +
                "                    \"name\": \"Liquide\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-Liquide\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-Pâte\",\n" +
                "                    \"name\": \"Pâte\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-P%C3%A2te\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-Poisson\",\n" +
                "                    \"name\": \"Poisson\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-Poisson\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-Réduction\",\n" +
                "                    \"name\": \"Réduction\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-R%C3%A9duction\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Fonds-Jus-Veau\",\n" +
                "                    \"name\": \"Veau\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Fonds-Jus-Veau\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Glaces-livrées-par-Relais-d'Or-Miko\",\n" +
                "            \"name\": \"Glaces livrées par Relais d'Or Miko\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Glaces-livr%C3%A9es-par-Relais-d%27Or-Miko\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Glaces-livrées-par-Relais-d'Or-Miko-Crèmes-glacées-Carte-d'Or\",\n" +
                "                    \"name\": \"Crèmes glacées Carte d'Or\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Glaces-livr%C3%A9es-par-Relais-d%27Or-Miko-Cr%C3%A8mes-glac%C3%A9es-Carte-d%27Or\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Liants\",\n" +
                "            \"name\": \"Liants\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Liants\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Liants-Maïzena\",\n" +
                "                    \"name\": \"Maïzena\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Liants-Ma%C3%AFzena\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Liants-Roux\",\n" +
                "                    \"name\": \"Roux\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Liants-Roux\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Liants-Roux-Liaison-froide\",\n" +
                "                    \"name\": \"Roux Liaison froide\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Liants-Roux-Liaison-froide\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Matériel-de-cuisine\",\n" +
                "            \"name\": \"Matériel de cuisine\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Mat%C3%A9riel-de-cuisine\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Matériel-de-cuisine-Ustensiles\",\n" +
                "                    \"name\": \"Ustensiles\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Mat%C3%A9riel-de-cuisine-Ustensiles\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Matériel-Thé-et-ustensiles-de-cuisine\",\n" +
                "            \"name\": \"Matériel Thé et ustensiles de cuisine\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Mat%C3%A9riel-Th%C3%A9-et-ustensiles-de-cuisine\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Matériel-Thé-et-ustensiles-de-cuisine-Cuisine\",\n" +
                "                    \"name\": \"Cuisine\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Mat%C3%A9riel-Th%C3%A9-et-ustensiles-de-cuisine-Cuisine\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Matériel-Thé-et-ustensiles-de-cuisine-Lipton-Exclusive-Selection\",\n" +
                "                    \"name\": \"Lipton Exclusive Selection\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Mat%C3%A9riel-Th%C3%A9-et-ustensiles-de-cuisine-Lipton-Exclusive-Selection\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Matériel-Thé-et-ustensiles-de-cuisine-Matériel-Thé\",\n" +
                "                    \"name\": \"Matériel Thé\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Mat%C3%A9riel-Th%C3%A9-et-ustensiles-de-cuisine-Mat%C3%A9riel-Th%C3%A9\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Produits\",\n" +
                "            \"name\": \"Produits\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Produits\",\n" +
                "            \"subcategories\": []\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Produits-divers\",\n" +
                "            \"name\": \"Produits divers\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Produits-divers\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Produits-divers-Autre\",\n" +
                "                    \"name\": \"Autre\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Produits-divers-Autre\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Sauces\",\n" +
                "            \"name\": \"Sauces\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-Deshydratées\",\n" +
                "                    \"name\": \"Deshydratées\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-Deshydrat%C3%A9es\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-Deshydratées-liaison-froide\",\n" +
                "                    \"name\": \"Deshydratées liaison froide\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-Deshydrat%C3%A9es-liaison-froide\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-Italiennes\",\n" +
                "                    \"name\": \"Italiennes\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-Italiennes\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-Liquides\",\n" +
                "                    \"name\": \"Liquides\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-Liquides\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Sauces-saladessandwiches-et-condiments\",\n" +
                "            \"name\": \"Sauces salades, sandwiches et condiments\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Bouteilles/Jetbar\",\n" +
                "                    \"name\": \"Bouteilles/Jetbar\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Bouteilles%2FJetbar\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Dosettes\",\n" +
                "                    \"name\": \"Dosettes\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Dosettes\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Ketchup\",\n" +
                "                    \"name\": \"Ketchup\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Ketchup\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Mayonnaise\",\n" +
                "                    \"name\": \"Mayonnaise\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Mayonnaise\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Moutarde\",\n" +
                "                    \"name\": \"Moutarde\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Moutarde\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Poche\",\n" +
                "                    \"name\": \"Poche\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Poche\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Sauces-de-variété\",\n" +
                "                    \"name\": \"Sauces de variété\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Sauces-de-vari%C3%A9t%C3%A9\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Sauces-salades-et-vinaigrettes\",\n" +
                "                    \"name\": \"Sauces salades et vinaigrettes\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Sauces-salades-et-vinaigrettes\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Seau\",\n" +
                "                    \"name\": \"Seau\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Seau\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Sauces-saladessandwiches-et-condiments-Squeeze\",\n" +
                "                    \"name\": \"Squeeze\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Sauces-saladessandwiches-et-condiments-Squeeze\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Soupes\",\n" +
                "            \"name\": \"Soupes\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Soupes\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Soupes-Soupes-Bio\",\n" +
                "                    \"name\": \"Soupes Bio\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Soupes-Soupes-Bio\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Soupes-Soupes-Knorr\",\n" +
                "                    \"name\": \"Soupes Knorr\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Soupes-Soupes-Knorr\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Soupes-Soupes-Knorr-Essentials\",\n" +
                "                    \"name\": \"Soupes Knorr Essentials\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Soupes-Soupes-Knorr-Essentials\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Soupes-Soupes-Supérieur\",\n" +
                "                    \"name\": \"Soupes Supérieur\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Soupes-Soupes-Sup%C3%A9rieur\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Tartinables\",\n" +
                "            \"name\": \"Tartinables\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Tartinables\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Tartinables-Margarines\",\n" +
                "                    \"name\": \"Margarines\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Tartinables-Margarines\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Tartinables-Sandwich-Delight-Hellmann's\",\n" +
                "                    \"name\": \"Sandwich Delight Hellmann's\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Tartinables-Sandwich-Delight-Hellmann%27s\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": \"Thés-et-Infusions\",\n" +
                "            \"name\": \"Thés et Infusions\",\n" +
                "            \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Th%C3%A9s-et-Infusions\",\n" +
                "            \"subcategories\": [\n" +
                "                {\n" +
                "                    \"id\": \"Thés-et-Infusions-Capsules\",\n" +
                "                    \"name\": \"Capsules\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Th%C3%A9s-et-Infusions-Capsules\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Thés-et-Infusions-Coffrets\",\n" +
                "                    \"name\": \"Coffrets\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Th%C3%A9s-et-Infusions-Coffrets\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Thés-et-Infusions-Eléphant-et-autres-gammes-Lipton\",\n" +
                "                    \"name\": \"Eléphant et autres gammes Lipton\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Th%C3%A9s-et-Infusions-El%C3%A9phant-et-autres-gammes-Lipton\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Thés-et-Infusions-Lipton-Exclusive-Selection\",\n" +
                "                    \"name\": \"Lipton Exclusive Selection\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Th%C3%A9s-et-Infusions-Lipton-Exclusive-Selection\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Thés-et-Infusions-Lipton-Feel-Good-Selection\",\n" +
                "                    \"name\": \"Lipton Feel Good Selection\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Th%C3%A9s-et-Infusions-Lipton-Feel-Good-Selection\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Thés-et-Infusions-Lipton-Sachet-Service\",\n" +
                "                    \"name\": \"Lipton Sachet Service\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Th%C3%A9s-et-Infusions-Lipton-Sachet-Service\",\n" +
                "                    \"subcategories\": []\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": \"Thés-et-Infusions-Lipton-Sachets-Fraîcheur\",\n" +
                "                    \"name\": \"Lipton Sachets Fraîcheur\",\n" +
                "                    \"url\": \"/ufs_fr/catalogs/ufsFRProductCatalog/Online/categories/Th%C3%A9s-et-Infusions-Lipton-Sachets-Fra%C3%AEcheur\",\n" +
                "                    \"subcategories\": []\n" +
                "                }\n" +
                "            ]\n" +
                "        }\n" +
                "    ]\n" +
                "}",ProductCategoryResponseModel.class);
    }
}
