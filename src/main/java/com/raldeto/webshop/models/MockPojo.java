/*
 * Holds three fixed JSON documents as public string constants, for code that needs ready-made JSON
 * text to parse. The constants cover order line items with recommended products, a tree of content
 * pages, and one page of a paged recipe list. No member depends on another, and nothing is
 * computed at run time. Each value is a compile-time constant built only from literals, so the
 * compiler inlines it into every class that reads it. Callers compiled against an older value keep
 * that value until they are recompiled.
 */
package com.raldeto.webshop.models;

/**
 * Declares no methods, instance fields or explicit constructor, only the three static constants,
 * so using it needs no instance. The Java compiler adds an implicit public no-argument
 * constructor, which means instances can still be created although they carry no state. Because
 * every constant is a String literal chain, the JSON must stay valid after Java unescaping: each
 * quote is written as a backslash and quote, and a literal backslash is written as two
 * backslashes. Adding a constant follows the same pattern, and any field that is not final or is
 * built from a non-literal stops being inlined.
 */
public class MockPojo {
    /**
     * Single-line JSON object with two trade partner ids, an orderLineItems array of four entries
     * and a recommendedProducts array of two. Each amount appears twice: price as a decimal and
     * moneyPrice as an integer in hundredths, so 17.23 becomes 1723. totalPrice is price times
     * quantity, so 39.06 times 6 gives 234.36 and moneyTotalPrice 23436. totalLoyaltyPoints is
     * loyaltyPoints times quantity: 198 times 15 gives 2970, not the 2974 that a 2974.05 total
     * would give. Each recommended entry reuses the productPrice and loyalty of the line item with
     * the same productId, for example 6006 and 60, and its productName holds that item's
     * productNumber.
     */
    public static  final String getOrderLineItemsNew="{" +
            "\"parentTradePartner\": 219," +
            "\"tradePartner\": 415," +
            "\"orderLineItems\": [" +
            "{" +
            "\"id\": 279," +
            "\"createdAt\": 1507708868000," +
            "\"updatedAt\": 1507708868000," +
            "\"ecomOrderId\": 208," +
            "\"productType\": \"PRODUCT\"," +
            "\"productNumber\": \"87920\"," +
            "\"productId\": \"9000275766206\"," +
            "\"productName\": \"Knorr Collezione Italiana Tomato Pronto Tomatensauce stückig Dose (4,15 KG)\"," +
            "\"eanCode\": \"9000275766206\"," +
            "\"packagingType\": \"CU\"," +
            "\"packagingDescription\": \"1 x 4,15 KG\"," +
            "\"quantity\": 1," +
            "\"price\": 17.23," +
            "\"totalPrice\": 17.23," +
            "\"loyaltyPoints\": 17," +
            "\"totalLoyaltyPoints\": 17," +
            "\"productImageUrl\": \"http://images-dev.example/image/pnir/de-AT/UnileverProducts/tomato-pronto-tomatensauce-stueckig-dose_31360-334140.jpg\"," +
            "\"referenceEanCode\": \"8711200879205\"," +
            "\"productLoyaltyRemark\": null," +
            "\"currencyCode\": \"EUR\"," +
            "\"topProduct\": false," +
            "\"productImageId\": null," +
            "\"brandName\": null," +
            "\"subBrandName\": null," +
            "\"promotionName\": null," +
            "\"moneyTotalPrice\": 1723," +
            "\"productTypeEnum\": \"PRODUCT\"," +
            "\"moneyPrice\": 1723," +
            "\"packagingTypeEnum\": \"CU\"," +
            "\"createdDateTime\": \"11.10.2017 08:01\"," +
            "\"updatedDateTime\": \"11.10.2017 08:01\"" +
            "}," +
            "{" +
            "\"id\": 277," +
            "\"createdAt\": 1507567914000," +
            "\"updatedAt\": 1507567914000," +
            "\"ecomOrderId\": 206," +
            "\"productType\": \"PRODUCT\"," +
            "\"productNumber\": \"08014\"," +
            "\"productId\": \"9000275801419\"," +
            "\"productName\": \"Knorr Maizena (2,5 KG)\"," +
            "\"eanCode\": \"9000275801402\"," +
            "\"packagingType\": \"DU\"," +
            "\"packagingDescription\": \"4 x 2,5 KG\"," +
            "\"quantity\": 6," +
            "\"price\": 39.06," +
            "\"totalPrice\": 234.36," +
            "\"loyaltyPoints\": 39," +
            "\"totalLoyaltyPoints\": 234," +
            "\"productImageUrl\": \"http://images-dev.example/image/pnir/de-AT/UnileverProducts/maizena_31133-333821.png\"," +
            "\"referenceEanCode\": \"9000275801419\"," +
            "\"productLoyaltyRemark\": null," +
            "\"currencyCode\": \"EUR\"," +
            "\"topProduct\": false," +
            "\"productImageId\": null," +
            "\"brandName\": null," +
            "\"subBrandName\": null," +
            "\"promotionName\": null," +
            "\"moneyTotalPrice\": 23436," +
            "\"productTypeEnum\": \"PRODUCT\"," +
            "\"moneyPrice\": 3906," +
            "\"packagingTypeEnum\": \"DU\"," +
            "\"createdDateTime\": \"09.10.2017 16:51\"," +
            "\"updatedDateTime\": \"09.10.2017 16:51\"" +
            "}," +
            "{" +
            "\"id\": 274," +
            "\"createdAt\": 1507296193000," +
            "\"updatedAt\": 1507296193000," +
            "\"ecomOrderId\": 204," +
            "\"productType\": \"PRODUCT\"," +
            "\"productNumber\": \"04205\"," +
            "\"productId\": \"9000144002503\"," +
            "\"productName\": \"Beta Frit (18,4 KG)\"," +
            "\"eanCode\": \"9000144002503\"," +
            "\"packagingType\": \"DU\"," +
            "\"packagingDescription\": null," +
            "\"quantity\": 5," +
            "\"price\": 60.06," +
            "\"totalPrice\": 300.3," +
            "\"loyaltyPoints\": 60," +
            "\"totalLoyaltyPoints\": 300," +
            "\"productImageUrl\": \"http://images-dev.example/image/pnir/de-AT/UnileverProducts/frit_31152-312920.png\"," +
            "\"referenceEanCode\": \"9000144002503\"," +
            "\"productLoyaltyRemark\": null," +
            "\"currencyCode\": \"EUR\"," +
            "\"topProduct\": false," +
            "\"productImageId\": null," +
            "\"brandName\": null," +
            "\"subBrandName\": null," +
            "\"promotionName\": null," +
            "\"moneyTotalPrice\": 30030," +
            "\"productTypeEnum\": \"PRODUCT\"," +
            "\"moneyPrice\": 6006," +
            "\"packagingTypeEnum\": \"DU\"," +
            "\"createdDateTime\": \"06.10.2017 13:23\"," +
            "\"updatedDateTime\": \"06.10.2017 13:23\"" +
            "}," +
            "{" +
            "\"id\": 260," +
            "\"createdAt\": 1507209157000," +
            "\"updatedAt\": 1507209157000," +
            "\"ecomOrderId\": 193," +
            "\"productType\": \"PRODUCT\"," +
            "\"productNumber\": \"07110\"," +
            "\"productId\": \"9000275711008\"," +
            "\"productName\": \"Knorr Goldaugen Rindsuppe (15 KG)\"," +
            "\"eanCode\": \"9000275711008\"," +
            "\"packagingType\": \"DU\"," +
            "\"packagingDescription\": null," +
            "\"quantity\": 15," +
            "\"price\": 198.27," +
            "\"totalPrice\": 2974.05," +
            "\"loyaltyPoints\": 198," +
            "\"totalLoyaltyPoints\": 2970," +
            "\"productImageUrl\": \"http://images-dev.example/image/pnir/de-AT/UnileverProducts/goldaugen-rindsuppe_31323-333417.jpg\"," +
            "\"referenceEanCode\": \"9000275711008\"," +
            "\"productLoyaltyRemark\": null," +
            "\"currencyCode\": \"EUR\"," +
            "\"topProduct\": false," +
            "\"productImageId\": null," +
            "\"brandName\": null," +
            "\"subBrandName\": null," +
            "\"promotionName\": null," +
            "\"moneyTotalPrice\": 297405," +
            "\"productTypeEnum\": \"PRODUCT\"," +
            "\"moneyPrice\": 19827," +
            "\"packagingTypeEnum\": \"DU\"," +
            "\"createdDateTime\": \"05.10.2017 13:12\"," +
            "\"updatedDateTime\": \"05.10.2017 13:12\"" +
            "}" +
            "]," +
            "\"recommendedProducts\": [" +
            "{" +
            "\"productId\": \"9000144002503\"," +
            "\"productNumber\": null," +
            "\"productType\": \"PRODUCT\"," +
            "\"packagingType\": \"DU\"," +
            "\"eanCode\": \"9000144002503\"," +
            "\"productName\": \"04205\"," +
            "\"productPrice\": 6006," +
            "\"loyalty\": 60," +
            "\"imageURL\": \"____http://images-dev.example/image/pnir/de-AT/UnileverProducts/frit_31152-312920.png\"" +
            "}," +
            "{" +
            "\"productId\": \"9000275766206\"," +
            "\"productNumber\": null," +
            "\"productType\": \"PRODUCT\"," +
            "\"packagingType\": \"CU\"," +
            "\"eanCode\": \"9000275766206\"," +
            "\"productName\": \"87920\"," +
            "\"productPrice\": 1723," +
            "\"loyalty\": 17," +
            "\"imageURL\": \"____http://images-dev.example/image/pnir/de-AT/UnileverProducts/tomato-pronto-tomatensauce-stueckig-dose_31360-334140.jpg\"" +
            "}" +
            "]" +
            "}";
    public static  final String getPromotions="{\n" +
            "  \"ufsPageTemplate\": \"information-page\",\n" +
            "  \"title\": \"Allergenen informatie\",\n" +
            "  \"ufsPageAreaTemplate\": \"Select\",\n" +
            "  \"lastModified\": \"Mon Apr 16 2018 16:42:03 GMT+0530\",\n" +
            "  \"description\": \"Check: zonder gluten, met smaak!\\r\\nChefs zien allergenen vaak als beperking van hun vrijheid en creativiteit. Maar smaakvol koken zonder gluten moet je juist zien als een culinaire uitdaging. Met onze tips, inspiratie en producten kun je smaakvolle gerechten bereiden die geschikt zijn voor gasten met een glutenvrij dieet. Bestel ook onze glutenwaaier\",\n" +
            "  \"ufsPageArea\": \"utilities\",\n" +
            "  \"pageTitle\": \"Allergenen informatie\",\n" +
            "  \"navTitle\": \"Allergenen informatie\",\n" +
            "  \"glutenvrij-koken\": {\n" +
            "    \"ufsPageTemplate\": \"information-page\",\n" +
            "    \"pageTitleBack\": \"Glutenvrij koken: een goede basis, is het halve werk\",\n" +
            "    \"title\": \"Glutenvrij koken: een goede basis, is het halve werk\",\n" +
            "    \"ufsPageAreaTemplate\": \"themes v2 - article\",\n" +
            "    \"lastModified\": \"Thu Feb 15 2018 19:19:28 GMT+0530\",\n" +
            "    \"description\": \"Glutenvrij koken: een goede basis, is het halve werk\",\n" +
            "    \"ufsPageArea\": \"utilities\",\n" +
            "    \"pageTitle\": \"Glutenvrij koken: een goede basis, is het halve werk\",\n" +
            "    \"connectToAllChannels\": \"true\",\n" +
            "    \"navTitle\": \"Glutenvrij koken: een goede basis, is het halve werk\",\n" +
            "    \"listImage\": {\n" +
            "      \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/listImage.img.png\",\n" +
            "      \"lastModified\": \"Mon Nov 14 2016 18:59:45 GMT+0530\",\n" +
            "      \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/listImage\",\n" +
            "      \"type\": \"foundation/components/image\"\n" +
            "    },\n" +
            "    \"parsys\": {\n" +
            "      \"header\": {\n" +
            "        \"articleheader\": {\n" +
            "          \"pdfLabel\": \"Download PDF\",\n" +
            "          \"articleTitle\": \"Glutenvrij koken: een goede basis, is het halve werk\",\n" +
            "          \"printLabel\": \"Print\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:00:55 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/header/articleheader/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          },\n" +
            "          \"previewImage\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:00:55 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/header/articleheader/previewImage\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content\": {\n" +
            "        \"textimage\": {\n" +
            "          \"text\": \"\\r\\nAls chef wil je graag up-to-date te blijven als het gaat om allergenen. Hierin speelt de juiste productinformatie een grote rol. Want glutenvrij koken start met de juiste ingredi\u00ebnten. Met deze simpele tips weet je waar je op moet letten.\\r\\n\\r\\n\\n\\r\\n\\n\\r\\nZorg dat je jouw producten inkoopt bij een betrouwbare leverancier die productspecificaties duidelijk communiceert.\\r\\n\\n\\r\\nCheck altijd de ingredi\u00ebntenlijst op de verpakking. Als \u00e9\u00e9n of meerdere allergenen in het product zitten worden deze duidelijk aangegeven.\\r\\n\\n\\r\\nAlle glutenvrije producten uit het assortiment van Unilever Food Solutions zijn eenvoudig te herkennen. Je herkent het aan het logo op de verpakking en/of aan de claim glutenvrij op de product specificatie. Of bekijk onderaan deze pagina ons glutenvrij assortiment.\\r\\n\\n\\r\\nHoud er rekening mee dat producenten hun receptuur kunnen aanpassen zonder klanten daarvan op de hoogte te stellen. Zorg ervoor dat je de ingredi\u00ebntenlijst met regelmaat controleert.\\r\\n\\n\\r\\nBewaar altijd de verpakking of de ingredi\u00ebntenlijst daarvan. Het kan zijn dat een gast een gedetailleerd overzicht wenst.\\r\\n\\n\\r\\n\\n\",\n" +
            "          \"textIsRich\": \"true\"\n" +
            "        },\n" +
            "        \"download_copy\": {\n" +
            "          \"buttonLabel\": \"Download de poster\",\n" +
            "          \"description\": \"Een handig overzicht van de 14 verplicht te vermelden allergenen. Toont aan welke voedingsmiddelen als alternatief voorgesteld kunnen worden bij een bepaalde voedselallergie.\",\n" +
            "          \"link\": \"/content/dam/ufs-nl/nl/allergenen/Poster 14 meest voorkomende voedselallergien.pdf\",\n" +
            "          \"title\": \"Meest voorkomende voedselallergie\u00ebn\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/download_copy/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Jan 30 2017 19:54:43 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/download_copy/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"introtext\": {\n" +
            "          \"cssClass\": \"intro-text__container\",\n" +
            "          \"introTitle\": \"Hoe zit het met glutenvrij?\"\n" +
            "        },\n" +
            "        \"video\": {\n" +
            "          \"provider\": \"youtube\",\n" +
            "          \"videoId\": \"DS7gWhJqOjc\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video/image.img.png\",\n" +
            "            \"lastModified\": \"Thu Feb 15 2018 19:17:50 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"introtext_1519687669\": {\n" +
            "          \"cssClass\": \"intro-text__container\",\n" +
            "          \"introTitle\": \"Hoe zit het met glutenvrij in een hectische keuken?\"\n" +
            "        },\n" +
            "        \"video_335769196\": {\n" +
            "          \"provider\": \"youtube\",\n" +
            "          \"videoId\": \"H2Eh8NRGL94\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_335769196/image.img.png\",\n" +
            "            \"lastModified\": \"Thu Feb 15 2018 19:18:20 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_335769196/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"introtext_130177506\": {\n" +
            "          \"cssClass\": \"intro-text__container\",\n" +
            "          \"introTitle\": \"Hoe zit het met glutenvrije alternatieven?\"\n" +
            "        },\n" +
            "        \"video_1328034470\": {\n" +
            "          \"provider\": \"youtube\",\n" +
            "          \"videoId\": \"O_MJvLY9jmI\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_1328034470/image.img.png\",\n" +
            "            \"lastModified\": \"Thu Feb 15 2018 19:18:49 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_1328034470/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"introtext_1068070153\": {\n" +
            "          \"cssClass\": \"intro-text__container\",\n" +
            "          \"introTitle\": \"Hoe is het gesteld met jouw mise en place?\"\n" +
            "        },\n" +
            "        \"video_1573503562\": {\n" +
            "          \"provider\": \"youtube\",\n" +
            "          \"videoId\": \"uy16vrT8_YY\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_1573503562/image.img.png\",\n" +
            "            \"lastModified\": \"Thu Feb 15 2018 19:19:28 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_1573503562/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content-aside-right\": {},\n" +
            "      \"content-aside-footer\": {\n" +
            "        \"relatedarticles\": {\n" +
            "          \"relatedItems\": [\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1\"\n" +
            "          ],\n" +
            "          \"relatedArticlesTitle\": \"Gerelateerde artikelen\"\n" +
            "        },\n" +
            "        \"relatedproducts_797421601\": {\n" +
            "          \"loyaltyRewardModeEnabled\": \"false\",\n" +
            "          \"productTileModeEnabled\": \"false\",\n" +
            "          \"freeSampleLabel\": \"Sample aanvragen\",\n" +
            "          \"howToOrderButtonLabel\": \"How to order\",\n" +
            "          \"title\": \"Gerelateerde producten\",\n" +
            "          \"relatedItems\": [\n" +
            "            \"25-NL-190542:Knorr Professional Geconcentreerde Bouillon Kip\",\n" +
            "            \"25-NL-146348:Knorr Professional Schaaldierenfond\",\n" +
            "            \"25-NL-76066:Knorr Vleesjus\",\n" +
            "            \"25-NL-213640:Unox soep basis Groentebouillon\"\n" +
            "          ],\n" +
            "          \"orderLabel\": \"Lees meer\",\n" +
            "          \"freeSampleButtonLabel\": \"Free Sample\",\n" +
            "          \"loyaltyLoyaltyPoints\": \"Loyalty points\",\n" +
            "          \"viewAllProductsLabel\": \"Alle producten\",\n" +
            "          \"seeMoreButtonLabel\": \"See More\",\n" +
            "          \"buyItNowLabel\": \"Buy It Now\"\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  },\n" +
            "  \"assortiment\": {\n" +
            "    \"ufsPageTemplate\": \"information-page\",\n" +
            "    \"pageTitleBack\": \"Ons gluten- en lactosevrije assortiment\",\n" +
            "    \"title\": \"Ons gluten- en lactosevrije assortiment\",\n" +
            "    \"ufsPageAreaTemplate\": \"Select\",\n" +
            "    \"lastModified\": \"Mon Feb 19 2018 20:11:13 GMT+0530\",\n" +
            "    \"description\": \"Check: zonder gluten, met smaak!\\r\\nChefs zien allergenen vaak als beperking van hun vrijheid en creativiteit. Maar smaakvol koken zonder gluten moet u juist zien als een culinaire uitdaging. Met onze tips, inspiratie en producten kunt u smaakvolle gerechten bereiden die geschikt zijn voor gasten met een glutenvrij en lactosevrij dieet\",\n" +
            "    \"ufsPageArea\": \"utilities\",\n" +
            "    \"pageTitle\": \"Ons gluten- en lactosevrije assortiment\",\n" +
            "    \"connectToAllChannels\": \"true\",\n" +
            "    \"navTitle\": \"Ons gluten- en lactosevrije assortiment\",\n" +
            "    \"listImage\": {\n" +
            "      \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/listImage.img.png\",\n" +
            "      \"lastModified\": \"Mon Feb 19 2018 20:09:30 GMT+0530\",\n" +
            "      \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/listImage\",\n" +
            "      \"type\": \"foundation/components/image\"\n" +
            "    },\n" +
            "    \"parsys\": {\n" +
            "      \"header\": {\n" +
            "        \"articleheader\": {\n" +
            "          \"pdfLabel\": \"Download PDF\",\n" +
            "          \"articleTitle\": \"Ons gluten- en lactosevrije assortiment\",\n" +
            "          \"printLabel\": \"Print\",\n" +
            "          \"headerImageSizeOption\": \"normal-header-image\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Feb 19 2018 20:08:34 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/header/articleheader/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          },\n" +
            "          \"previewImage\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
            "            \"lastModified\": \"Mon Feb 19 2018 20:08:34 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/header/articleheader/previewImage\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content\": {\n" +
            "        \"introtext_558997770\": {},\n" +
            "        \"download\": {\n" +
            "          \"buttonLabel\": \"Download de brochure\",\n" +
            "          \"description\": \"Een handig overzicht in het geval je ingredi\u00ebnten zonder gluten of lactose zoekt.\",\n" +
            "          \"link\": \"/content/dam/ufs-nl/nl/allergenen/Assortimentsbrochure Allergenen 2018.pdf\",\n" +
            "          \"title\": \"Bekijk ons gluten- en lactosevrije assortiment\",\n" +
            "          \"linkTarget\": \"_self\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/content/download/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Feb 19 2018 20:11:13 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/content/download/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"download_copy\": {\n" +
            "          \"buttonLabel\": \"Download het allergenenoverzicht\",\n" +
            "          \"link\": \"/content/dam/ufs-nl/nl/allergenen/Voedingskundige informatie Q2 2017.xlsx\",\n" +
            "          \"text\": \"\\r\\nExcel-bestand is een filter van bepaalde gegevens (14 wettelijk verplicht te declareren allergenen) uit de GS1-databank. Deze informatie wordt regelmatig aangepast.\\r\\n\\r\\n\\n\\r\\n\\n\\r\\nFree from: allergeen x zit niet in ingredi\u00ebnten\\r\\n\\n\\r\\nMay contain: geen wettelijk verplichte, maar wel belangrijke waarschuwing voor kruisbesmetting met allergeen x\\r\\n\\n\\r\\nContains: allergeen x zit in de ingredi\u00ebnten\\r\\n\\n\\r\\nGlutenfree: product bevat minder dan 20 ppm gluten per onbereid product (ppm : mg gluten/kg product), en is glutenvrij\\r\\n\\n\\r\\nLactosefree: product bevat minder dan 2,5 mg/100 kJ or 10 mg/100 kcal lactose in finale product\\r\\n\\n\\r\\n\\n\",\n" +
            "          \"title\": \"De 14 allergenen in UFS producten\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/content/download_copy/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Sep 11 2017 18:00:47 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/content/download_copy/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"introtext\": {\n" +
            "          \"cssClass\": \"intro-text__container\",\n" +
            "          \"introText\": \"\\r\\nDeze informatie wordt verleend door Unilever Food Solutions, en is bedoeld om je te helpen de Verordening Voedselinformatie voor Consumenten die op 13 december 2014 van kracht gaat, te begrijpen. Deze website is met zorg samengesteld. Unilever Food Solutions staat er echter niet voor in dat de website geen informatie bevat die onjuist, verouderd of incompleet is. Er kunnen geen rechten aan de informatie op deze website worden ontleend. Unilever Food Solutions is niet aansprakelijk voor schade die is of zou kunnen ontstaan als gevolg van (in)direct gebruik van informatie op deze website.\\r\\n\\r\\n\\n\"\n" +
            "        }\n" +
            "      },\n" +
            "      \"content-aside-right\": {},\n" +
            "      \"content-aside-footer\": {\n" +
            "        \"relatedarticles\": {\n" +
            "          \"relatedItems\": [\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips\"\n" +
            "          ],\n" +
            "          \"relatedArticlesTitle\": \"Gerelateerde artikelen\"\n" +
            "        },\n" +
            "        \"relatedproducts\": {\n" +
            "          \"loyaltyRewardModeEnabled\": \"false\",\n" +
            "          \"productTileModeEnabled\": \"false\",\n" +
            "          \"freeSampleLabel\": \"Sample aanvragen\",\n" +
            "          \"howToOrderButtonLabel\": \"How to order\",\n" +
            "          \"title\": \"Gerelateerde producten\",\n" +
            "          \"relatedItems\": [\n" +
            "            \"25-NL-190542:Knorr Professional Geconcentreerde Bouillon Kip\",\n" +
            "            \"25-NL-76066:Knorr Vleesjus\",\n" +
            "            \"25-NL-213643:Unox soep basis Kippenbouillon\",\n" +
            "            \"25-NL-182397:Knorr Professional Bouillon gelei Groente\"\n" +
            "          ],\n" +
            "          \"orderLabel\": \"Lees meer\",\n" +
            "          \"freeSampleButtonLabel\": \"Free Sample\",\n" +
            "          \"loyaltyLoyaltyPoints\": \"Loyalty points\",\n" +
            "          \"viewAllProductsLabel\": \"Alle producten\",\n" +
            "          \"seeMoreButtonLabel\": \"See More\",\n" +
            "          \"buyItNowLabel\": \"Buy It Now\"\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  },\n" +
            "  \"Keepitsimple\": {\n" +
            "    \"ufsPageTemplate\": \"information-page\",\n" +
            "    \"pageTitleBack\": \"Keep it simple: 12 x glutenvrije vervangers\",\n" +
            "    \"title\": \"Keep it simple: 12 x glutenvrije vervangers\",\n" +
            "    \"ufsPageAreaTemplate\": \"themes v2 - article\",\n" +
            "    \"lastModified\": \"Mon Feb 19 2018 20:08:05 GMT+0530\",\n" +
            "    \"description\": \"Check: zonder gluten, met smaak!\\r\\nChefs zien allergenen vaak als beperking van hun vrijheid en creativiteit. Maar smaakvol koken zonder gluten moet u juist zien als een culinaire uitdaging. Met onze tips, inspiratie en producten kunt u smaakvolle gerechten bereiden die geschikt zijn voor gasten met een glutenvrij dieet.\",\n" +
            "    \"ufsPageArea\": \"utilities\",\n" +
            "    \"pageTitle\": \"Keep it simple: 12 x glutenvrije vervangers\",\n" +
            "    \"connectToAllChannels\": \"true\",\n" +
            "    \"navTitle\": \"Keep it simple: 12 x glutenvrije vervangers\",\n" +
            "    \"listImage\": {\n" +
            "      \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/listImage.img.png\",\n" +
            "      \"lastModified\": \"Mon Nov 14 2016 19:00:52 GMT+0530\",\n" +
            "      \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/listImage\",\n" +
            "      \"type\": \"foundation/components/image\"\n" +
            "    },\n" +
            "    \"parsys\": {\n" +
            "      \"header\": {\n" +
            "        \"articleheader\": {\n" +
            "          \"pdfLabel\": \"Download PDF\",\n" +
            "          \"articleTitle\": \"Keep it simple: 12 x glutenvrije vervangers\",\n" +
            "          \"printLabel\": \"Print\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:08:25 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/header/articleheader/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          },\n" +
            "          \"previewImage\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:08:25 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/header/articleheader/previewImage\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content\": {\n" +
            "        \"textimage\": {\n" +
            "          \"text\": \"\\r\\nSommige chefs zien allergenen als een beperking van hun vrijheid en creativiteit. Maar smaakvol koken zonder gluten kun je ook aanpakken als een culinaire uitdaging. Met deze simpele veranderingen of vervangers kun je smaakvolle gerechten bereiden die voor de gast met een glutenvrij dieet geschikt zijn.\\r\\n\\r\\n\\n\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"alignment\": \"left\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/content/textimage/image.img.png\",\n" +
            "            \"lastModified\": \"Fri Oct 28 2016 14:15:19 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/content/textimage/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"ufstable\": {\n" +
            "          \"table\": {\n" +
            "            \"tableData\": \"\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\r\\nIngredi\u00ebnt\\tGlutenvrije vervanger\\r\\n\\n\\r\\n \\t \\r\\nPasta \\tGroenteslierten, rijst, polenta\\r\\nLasagnebladen \\t\\r\\nAubergine- of courgettebladeren\\r\\n\\r\\n\\n\\r\\nTarwemeel \\tGlutenvrij meel zoals kokosmeel, amandelmeel, rijstemeel en kikkererwtenmeel\\r\\nPizzabodem \\tGlutenvrije maistortilla\\r\\nVerdikkingsmiddel  \\tKikkererwtenbloem, maiszetmeel of yoghurt\\r\\nCouscous \\tQuinoa, polenta, geraspte en gestoomde bloemkool\\r\\nBroodkruimels \\tPolentakruimels of gemalen lijnzaad\\r\\nSoja saus \\tTamari saus\\r\\nSandwich \\tGlutenvrije maistortilla\\r\\nCrackers \\tRijstwafels of bruine rijsttortilla\u2019s uit de oven\\r\\nWraps \\tSlabladeren\\r\\nCroutons \\tNoten, pijnboompitten\\r\\n\\n\",\n" +
            "            \"textIsRich\": \"true\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content-aside-right\": {},\n" +
            "      \"content-aside-footer\": {\n" +
            "        \"relatedarticles\": {\n" +
            "          \"relatedItems\": [\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment\"\n" +
            "          ],\n" +
            "          \"relatedArticlesTitle\": \"Gerelateerde artikelen\"\n" +
            "        },\n" +
            "        \"relatedproducts\": {\n" +
            "          \"loyaltyRewardModeEnabled\": \"false\",\n" +
            "          \"productTileModeEnabled\": \"false\",\n" +
            "          \"freeSampleLabel\": \"Sample aanvragen\",\n" +
            "          \"howToOrderButtonLabel\": \"How to order\",\n" +
            "          \"title\": \"Gerelateerde producten\",\n" +
            "          \"relatedItems\": [\n" +
            "            \"25-NL-84762:Alsa Toppingsaus Aardbei\",\n" +
            "            \"25-NL-213642:Unox soep basis Velout\u00e9\",\n" +
            "            \"25-NL-191718:Hellmann's Real Squeeze\",\n" +
            "            \"25-NL-182398:Knorr Professional Bouillon gelei Kip\"\n" +
            "          ],\n" +
            "          \"orderLabel\": \"Lees meer\",\n" +
            "          \"freeSampleButtonLabel\": \"Free Sample\",\n" +
            "          \"loyaltyLoyaltyPoints\": \"Loyalty points\",\n" +
            "          \"viewAllProductsLabel\": \"Alle producten\",\n" +
            "          \"seeMoreButtonLabel\": \"See More\",\n" +
            "          \"buyItNowLabel\": \"Buy It Now\"\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  },\n" +
            "  \"food-waste-chefs-leren-fermenteren\": {\n" +
            "    \"ufsPageTemplate\": \"information-page\",\n" +
            "    \"pageTitleBack\": \"Tricky tarwebloem\",\n" +
            "    \"title\": \"Tricky tarwebloem\",\n" +
            "    \"ufsPageAreaTemplate\": \"themes v2 - article\",\n" +
            "    \"lastModified\": \"Tue Sep 19 2017 13:58:21 GMT+0530\",\n" +
            "    \"description\": \"Check: zonder gluten, met smaak!\\r\\nChefs zien allergenen vaak als beperking van hun vrijheid en creativiteit. Maar smaakvol koken zonder gluten moet u juist zien als een culinaire uitdaging. Met onze tips, inspiratie en producten kunt u smaakvolle gerechten bereiden die geschikt zijn voor gasten met een glutenvrij dieet\",\n" +
            "    \"ufsPageArea\": \"utilities\",\n" +
            "    \"pageTitle\": \"Tricky tarwebloem\",\n" +
            "    \"connectToAllChannels\": \"true\",\n" +
            "    \"navTitle\": \"Tricky tarwebloem\",\n" +
            "    \"listImage\": {\n" +
            "      \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/listImage.img.png\",\n" +
            "      \"lastModified\": \"Mon Nov 14 2016 19:17:49 GMT+0530\",\n" +
            "      \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/listImage\",\n" +
            "      \"type\": \"foundation/components/image\"\n" +
            "    },\n" +
            "    \"parsys\": {\n" +
            "      \"header\": {\n" +
            "        \"articleheader\": {\n" +
            "          \"pdfLabel\": \"Download PDF\",\n" +
            "          \"articleTitle\": \"Tricky tarwebloem\",\n" +
            "          \"printLabel\": \"Print\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:14:08 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/header/articleheader/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          },\n" +
            "          \"previewImage\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:14:08 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/header/articleheader/previewImage\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content\": {\n" +
            "        \"textimage\": {\n" +
            "          \"text\": \"\\r\\nHet risico van bloem\\r\\n\\n\\r\\nTarwebloem bevat gluten en vormt een belangrijke risicofactor bij het bereiden van glutenvrij eten in jouw keuken. De fijne deeltjes blijven lang in de lucht hangen en kunnen zich over grote afstand verspreiden en zo jouw glutenvrije ingredi\u00ebnten en gerechten \u2018besmetten\u2019. \\r\\n\\r\\n\\n\\r\\nTips voor een veilige keuken\\r\\n\\n\\r\\nToch hoeft veelvuldig gebruik van tarwebloem in jouw keuken geen reden zijn om niet glutenvrij te koken.\\r\\n\\r\\n\\n\\r\\n\\n\\r\\nLaat minimaal twee meter afstand tussen bereidingsgebieden\\r\\n\\n\\r\\nGebruik scheidingswanden tussen stations\\r\\n\\n\\r\\nVertrouw niet op de afzuiging om tarwebloemdeeltjes te verwijderen\\r\\n\\n\\r\\nBereid glutenvrije en -houdende gerechten niet tegelijkertijd\\r\\n\\n\\r\\n\\n\\r\\n \\r\\n\\n\\r\\nGlutenvrije alternatieven\\r\\n\\n\\r\\nVoor tarwebloem zijn tal van glutenvrije alternatieven beschikbaar. Vervang tarwebloem eens door:\\r\\n\\r\\n\\n\\r\\n\\n\\r\\nRijstebloem\\r\\n\\n\\r\\nKikkererwtenbloem\\r\\n\\n\\r\\nBruine rijstebloem\\r\\n\\n\\r\\nBoekweitbloem\\r\\n\\n\\r\\nSorghumbloem\\r\\n\\n\\r\\nAmandelmeel\\r\\n\\n\\r\\nTapiocabloem\\r\\n\\n\\r\\nMaiszetmeel\\r\\n\\n\\r\\nPolenta\\r\\n\\n\\r\\nLijnzaad\\r\\n\\n\\r\\nTapiocazetmeel\\r\\n\\n\\r\\nAardappelzetmeel\\r\\n\\n\\r\\nXanthaangom \\r\\n\\n\\r\\n\\n\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"alignment\": \"left\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/content/textimage/image.img.png\",\n" +
            "            \"lastModified\": \"Fri Oct 28 2016 15:08:43 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/content/textimage/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content-aside-right\": {},\n" +
            "      \"content-aside-footer\": {\n" +
            "        \"relatedarticles\": {\n" +
            "          \"relatedItems\": [\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren\"\n" +
            "          ],\n" +
            "          \"relatedArticlesTitle\": \"Gerelateerde artikelen\"\n" +
            "        },\n" +
            "        \"relatedproducts\": {\n" +
            "          \"loyaltyRewardModeEnabled\": \"false\",\n" +
            "          \"productTileModeEnabled\": \"false\",\n" +
            "          \"freeSampleLabel\": \"Sample aanvragen\",\n" +
            "          \"howToOrderButtonLabel\": \"How to order\",\n" +
            "          \"title\": \"Gerelateerde producten\",\n" +
            "          \"relatedItems\": [\n" +
            "            \"25-NL-200194:Knorr Professional Geconcentreerde Bouillon Vis\",\n" +
            "            \"25-NL-161068:Knorr Professional Vleesglace\",\n" +
            "            \"25-NL-75817:Knorr 1-2-3 Groentebouillon\",\n" +
            "            \"25-NL-76066:Knorr Vleesjus\"\n" +
            "          ],\n" +
            "          \"orderLabel\": \"Lees meer\",\n" +
            "          \"freeSampleButtonLabel\": \"Free Sample\",\n" +
            "          \"loyaltyLoyaltyPoints\": \"Loyalty points\",\n" +
            "          \"viewAllProductsLabel\": \"Alle producten\",\n" +
            "          \"seeMoreButtonLabel\": \"See More\",\n" +
            "          \"buyItNowLabel\": \"Buy It Now\"\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  },\n" +
            "  \"praktische-tips1\": {\n" +
            "    \"ufsPageTemplate\": \"information-page\",\n" +
            "    \"pageTitleBack\": \"Glutenvrij serveren: 10 tips\",\n" +
            "    \"title\": \"Glutenvrij serveren: 10 tips\",\n" +
            "    \"ufsPageAreaTemplate\": \"themes v2 - article\",\n" +
            "    \"lastModified\": \"Tue Sep 19 2017 13:58:49 GMT+0530\",\n" +
            "    \"description\": \"Check: zonder gluten, met smaak!\\r\\nChefs zien allergenen vaak als beperking van hun vrijheid en creativiteit. Maar smaakvol koken zonder gluten moet u juist zien als een culinaire uitdaging. Met onze tips, inspiratie en producten kunt u smaakvolle gerechten bereiden die geschikt zijn voor gasten met een glutenvrij dieet\",\n" +
            "    \"ufsPageArea\": \"utilities\",\n" +
            "    \"pageTitle\": \"Glutenvrij serveren: 10 tips\",\n" +
            "    \"connectToAllChannels\": \"true\",\n" +
            "    \"navTitle\": \"Glutenvrij serveren: 10 tips\",\n" +
            "    \"listImage\": {\n" +
            "      \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/listImage.img.png\",\n" +
            "      \"lastModified\": \"Mon Nov 14 2016 19:20:12 GMT+0530\",\n" +
            "      \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/listImage\",\n" +
            "      \"type\": \"foundation/components/image\"\n" +
            "    },\n" +
            "    \"parsys\": {\n" +
            "      \"header\": {\n" +
            "        \"articleheader\": {\n" +
            "          \"pdfLabel\": \"Download PDF\",\n" +
            "          \"articleTitle\": \"Glutenvrij serveren: 10 tips\",\n" +
            "          \"printLabel\": \"Print\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:32:07 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/header/articleheader/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          },\n" +
            "          \"previewImage\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:32:07 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/header/articleheader/previewImage\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content\": {\n" +
            "        \"textimage\": {\n" +
            "          \"text\": \"\\r\\nDe gast is koning, altijd. Als chef-kok wil je aan alle verwachtingen kunnen voldoen. Ook als het gaat om dieetwensen. Hierbij zijn kennis en communicatie essentieel, helemaal als aankomt op het serveren van glutenvrij eten. Niet alleen in de keuken, maar ook in de bediening. Demonstreer toewijding aan alle gasten: zorg ervoor dat je een ieder een fijne ervaring in jouw restaurant kunt bieden.  \\r\\n\\r\\n\\n\\r\\n\\n\\r\\nGeef jouw gehele team uitleg over de wetgeving omtrent gluten en allergenen.\\r\\n\\n\\r\\nVerzorg een training - voor zowel de keuken als de bediening - in glutenvrije voedingsproducten en -ingredi\u00ebnten en de omgang daarmee.\\r\\n\\n\\r\\nZorg dat de bediening weet welke gerechten op de kaart glutenvrij zijn of glutenvrij bereid kunnen worden.\\r\\n\\n\\r\\nMaak voor het gemak (en drukke dagen) een extra menukaart waarin je aangeeft welke gerechten glutenvrij zijn of glutenvrij bereid kunnen worden.\\r\\n\\n\\r\\nHoud de bediening up-to-date als het gaat om veranderingen op de kaart.\\r\\n\\n\\r\\nLaat de bediening proactief aan gasten vragen of ze speciale dieetwensen hebben.\\r\\n\\n\\r\\nZorg dat je instructies en hulpmiddelen voor het serveren van glutenvrij voedsel altijd bij de hand heeft.\\r\\n\\n\\r\\nGebruik op tafel aparte mandjes, bakjes en bestek voor glutenvrije (bij)gerechten om ook daar kruisbesmetting tegen te gaan. Serveer ook de boter apart, om te voorkomen dat er broodkruimels op komen.\\r\\n\\n\\r\\nPlaats in een buffet glutenvrije gerechten vooraan. Dit maakt de kans op kruisbesmetting kleiner.\\r\\n\\n\\r\\nLabel welk eten glutenvrij is met kleur of op een andere opvallende manier.\\r\\n\\n\\r\\n\\n\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"alignment\": \"left\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/content/textimage/image.img.png\",\n" +
            "            \"lastModified\": \"Fri Oct 28 2016 15:08:43 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/content/textimage/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content-aside-right\": {},\n" +
            "      \"content-aside-footer\": {\n" +
            "        \"relatedarticles\": {\n" +
            "          \"relatedItems\": [\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips\"\n" +
            "          ],\n" +
            "          \"relatedArticlesTitle\": \"Gerelateerde artikelen\"\n" +
            "        },\n" +
            "        \"relatedproducts\": {\n" +
            "          \"loyaltyRewardModeEnabled\": \"false\",\n" +
            "          \"productTileModeEnabled\": \"false\",\n" +
            "          \"freeSampleLabel\": \"Sample aanvragen\",\n" +
            "          \"howToOrderButtonLabel\": \"How to order\",\n" +
            "          \"title\": \"Gerelateerde producten\",\n" +
            "          \"relatedItems\": [\n" +
            "            \"25-NL-214078:Hellmann's Ketchup knijpfles\",\n" +
            "            \"25-NL-75875:Knorr Collezione Italiana Pizza Topping\",\n" +
            "            \"25-NL-190542:Knorr Professional Geconcentreerde Bouillon Kip\",\n" +
            "            \"25-NL-84761:Alsa Toppingsaus Chocolade\"\n" +
            "          ],\n" +
            "          \"orderLabel\": \"Lees meer\",\n" +
            "          \"freeSampleButtonLabel\": \"Free Sample\",\n" +
            "          \"loyaltyLoyaltyPoints\": \"Loyalty points\",\n" +
            "          \"viewAllProductsLabel\": \"Alle producten\",\n" +
            "          \"seeMoreButtonLabel\": \"See More\",\n" +
            "          \"buyItNowLabel\": \"Buy It Now\"\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  },\n" +
            "  \"praktische-tips\": {\n" +
            "    \"ufsPageTemplate\": \"information-page\",\n" +
            "    \"pageTitleBack\": \"Eerlijk over allergenen: 3 praktische tips\",\n" +
            "    \"title\": \"Eerlijk over allergenen: 3 praktische tips\",\n" +
            "    \"ufsPageAreaTemplate\": \"Select\",\n" +
            "    \"lastModified\": \"Tue Jan 02 2018 18:28:27 GMT+0530\",\n" +
            "    \"description\": \"Check: zonder gluten, met smaak!\\r\\nChefs zien allergenen vaak als beperking van hun vrijheid en creativiteit. Maar smaakvol koken zonder gluten moet u juist zien als een culinaire uitdaging. Met onze tips, inspiratie en producten kunt u smaakvolle gerechten bereiden die geschikt zijn voor gasten met een glutenvrij dieet\",\n" +
            "    \"ufsPageArea\": \"utilities\",\n" +
            "    \"pageTitle\": \"Eerlijk over allergenen: 3 praktische tips\",\n" +
            "    \"connectToAllChannels\": \"true\",\n" +
            "    \"navTitle\": \"Eerlijk over allergenen: 3 praktische tips\",\n" +
            "    \"listImage\": {\n" +
            "      \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/listImage.img.png\",\n" +
            "      \"lastModified\": \"Tue Jan 02 2018 18:28:27 GMT+0530\",\n" +
            "      \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/listImage\",\n" +
            "      \"type\": \"foundation/components/image\"\n" +
            "    },\n" +
            "    \"parsys\": {\n" +
            "      \"header\": {\n" +
            "        \"articleheader\": {\n" +
            "          \"pdfLabel\": \"Download PDF\",\n" +
            "          \"articleTitle\": \"Eerlijk over allergenen: 3 praktische tips\",\n" +
            "          \"printLabel\": \"Print\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:24:41 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/header/articleheader/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          },\n" +
            "          \"previewImage\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
            "            \"lastModified\": \"Wed Nov 09 2016 13:24:41 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/header/articleheader/previewImage\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content\": {\n" +
            "        \"textimage\": {\n" +
            "          \"text\": \"\\r\\nAls chef wil je jouw gasten kunnen verzekeren dat ze zonder zorgen bij je kunnen eten. Hierin is transparantie het allerbelangrijkste. Wees open naar jouw gasten en communiceer over de mogelijkheden. Deze 3 praktische tips helpen je om op een luchtige maar serieuze manier om te gaan met gasten en hun dieetwensen.\\r\\n\\r\\n\\n\\r\\nBreng jouw receptuur in kaart\\r\\n\\n\\r\\nMaak een allergenenoverzicht van elk gerecht op jouw kaart. Het kan een klus zijn om uit de zoeken welke ingredi\u00ebnten je exact gebruikt per gerecht maar het levert je wel overzicht op. Zo kan niet alleen jij, maar ook jouw personeel in \u00e9\u00e9n opslag zien welke allergenen er te vinden zijn per gerecht.\\r\\n\\r\\n\\n\\r\\nVerras zonder gluten\\r\\n\\n\\r\\nJe kunt trouwe gasten cre\u00ebren of nieuwe gasten winnen door op een juiste manier te informeren of om te gaan met gluten. Door glutenvrije gerechten aan te bieden bereik je niet alleen de kleine groep met een allergie, maar ook de grote groep die \u2018meegaat\u2019 met hen. Want degene met een allergie bepaalt vaak waar er wordt gegeten. Bepaal of er voor bepaalde basisproducten gluten- of allergeenvrije alternatieven zijn. Zo zorg je ervoor dat al jouw bereidingen uit de mise en place voor zoveel mogelijk gasten geschikt zijn.\\r\\n\\r\\n\\n\\r\\nNiet bluffen\\r\\n\\n\\r\\nNiet al jouw medewerkers zijn even gepassioneerd en serieus met het horecavak bezig als jijzelf. Sommigen zullen zonder blikken of blozen een gerecht als glutenvrij presenteren, terwijl ze niet eens weten wat het inhoudt. Investeer in de kennis van jouw personeel. Benadruk dat gasten ernstig ziek kunnen worden, dat je verplicht bent om gasten goed te informeren en dat je wettelijk aansprakelijk bent als er iets met ze gebeurt. Zorg voor een open en proactieve cultuur waarbij het personeel bij twijfel altijd navraag doet in de keuken.\\r\\n\\r\\n\\n\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"alignment\": \"left\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/content/textimage/image.img.png\",\n" +
            "            \"lastModified\": \"Fri Oct 28 2016 15:08:43 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/content/textimage/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content-aside-right\": {},\n" +
            "      \"content-aside-footer\": {\n" +
            "        \"relatedarticles\": {\n" +
            "          \"relatedItems\": [\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1\"\n" +
            "          ],\n" +
            "          \"relatedArticlesTitle\": \"Gerelateerde artikelen\"\n" +
            "        },\n" +
            "        \"relatedproducts\": {\n" +
            "          \"loyaltyRewardModeEnabled\": \"false\",\n" +
            "          \"productTileModeEnabled\": \"false\",\n" +
            "          \"freeSampleLabel\": \"Sample aanvragen\",\n" +
            "          \"howToOrderButtonLabel\": \"How to order\",\n" +
            "          \"title\": \"Gerelateerde producten\",\n" +
            "          \"relatedItems\": [\n" +
            "            \"25-NL-76072:Knorr 1-2-3 Tomaat Zoutarm\",\n" +
            "            \"25-NL-190547:Knorr Professional Geconcentreerde Bouillon Rund\",\n" +
            "            \"25-NL-182398:Knorr Professional Bouillon gelei Kip\",\n" +
            "            \"25-NL-118442:Knorr Collezione Italiana Saus Tomatino in zak\"\n" +
            "          ],\n" +
            "          \"orderLabel\": \"Lees meer\",\n" +
            "          \"freeSampleButtonLabel\": \"Free Sample\",\n" +
            "          \"loyaltyLoyaltyPoints\": \"Loyalty points\",\n" +
            "          \"viewAllProductsLabel\": \"Alle producten\",\n" +
            "          \"seeMoreButtonLabel\": \"See More\",\n" +
            "          \"buyItNowLabel\": \"Buy It Now\"\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  },\n" +
            "  \"allergenenwetgeving\": {\n" +
            "    \"ufsPageTemplate\": \"information-page\",\n" +
            "    \"pageTitleBack\": \"Allergenenwetgeving\",\n" +
            "    \"title\": \"Allergenenwetgeving\",\n" +
            "    \"ufsPageAreaTemplate\": \"themes v2 - article\",\n" +
            "    \"lastModified\": \"Mon Jan 02 2017 19:15:27 GMT+0530\",\n" +
            "    \"description\": \"Unilever Food Solutions voldoet op veel punten nu al aan de nieuwe Verordening Voedselinformatie. Maar sommige verpakkingen zullen we nog verder aanpassen. Hier ziet u een voorbeeld van de belangrijkste wijzigingen in de allergenenwetgeving\\r\\n\",\n" +
            "    \"ufsPageArea\": \"utilities\",\n" +
            "    \"pageTitle\": \"Allergenenwetgeving\",\n" +
            "    \"connectToAllChannels\": \"true\",\n" +
            "    \"navTitle\": \"Allergenenwetgeving\",\n" +
            "    \"listImage\": {\n" +
            "      \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/listImage.img.png\",\n" +
            "      \"lastModified\": \"Mon Dec 05 2016 16:03:21 GMT+0530\",\n" +
            "      \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/listImage\",\n" +
            "      \"type\": \"foundation/components/image\"\n" +
            "    },\n" +
            "    \"parsys\": {\n" +
            "      \"header\": {\n" +
            "        \"articleheader\": {\n" +
            "          \"pdfLabel\": \"Download PDF\",\n" +
            "          \"articleTitle\": \"Allergenenwetgeving\",\n" +
            "          \"printLabel\": \"Print\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Dec 05 2016 16:01:22 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/header/articleheader/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          },\n" +
            "          \"previewImage\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
            "            \"lastModified\": \"Mon Dec 05 2016 16:01:22 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/header/articleheader/previewImage\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content\": {\n" +
            "        \"textimage\": {\n" +
            "          \"text\": \"\\r\\nPraktische tips en informatie over de allergenenwetgeving \\r\\n\\n\\r\\nSinds 13 december 2014 is een nieuwe verordening van de EU van kracht over het verstrekken van voedselinformatie aan gasten. \\r\\n\\r\\n\\n\\r\\nEen belangrijk onderdeel van de nieuwe Verordening betreffende de verstrekking van voedselinformatie aan consumenten (\u2018Verordening Voedselinformatie\u2019) gaat over het vermelden van allergenen.\\r\\n\\r\\n\\n\\r\\nVoor mensen met een voedselallergie, coeliakie of lactose-intolerantie biedt de verordening belangrijke voordelen. In de toekomst zal het eenvoudiger worden om te achterhalen welk voedsel welke allergenen bevat, waardoor het gemakkelijker wordt om bewuste voedselkeuzes te maken. Sinds deze datum wordt u geacht alle vragen over allergenen in het voedsel dat u serveert te kunnen beantwoorden.\\r\\n\\r\\n\\n\",\n" +
            "          \"textIsRich\": \"true\"\n" +
            "        },\n" +
            "        \"textimage_copy\": {\n" +
            "          \"text\": \"\\r\\n \\r\\n\\n\\r\\nAllergenenvermelding voor voorverpakte producten\\r\\n\\n\\r\\nDe 14 allergenen, die in Europa al sinds 2005 op verpakkingen vermeld moeten worden, worden voortaan benadrukt in de ingredi\u00ebntenlijst, bijvoorbeeld in HOOFDLETTERS.\\r\\n\\r\\n\\n\\r\\nWat gaat u zien in de praktijk?\\r\\n\\n\\r\\nUnilever Food Solutions voldoet op veel punten nu al aan de nieuwe Verordening Voedselinformatie. Maar sommige verpakkingen zullen we nog verder aanpassen. Hier ziet u een voorbeeld van de belangrijkste wijzigingen. \\r\\n\\r\\n\\n\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"alignment\": \"left\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/textimage_copy/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Dec 05 2016 15:19:26 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/textimage_copy/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"textimage_copy_1129116777\": {\n" +
            "          \"text\": \"\\r\\n \\r\\n\\n\\r\\nAllergenenvermelding voor niet-voorverpakte levensmiddelen\\r\\n\\n\\r\\nOnder de Verordening Voedselinformatie is het verplicht om bij alle levensmiddelen, vanaf 13 december 2014 ook voor niet-voorverpakte levensmiddelen, de 14 allergenen te vermelden.\\r\\n\\r\\n\\n\\r\\nDit geldt voor alle zaken die niet-voorverpakte voeding leveren of verkopen, zoals bakkerijen, slagerijen, supermarkten, restaurants, hotels, kantines in scholen of bedrijven, pizzeria\u2018s, ziekenhuizen, verpleeg-en verzorgingstehuizen, kinderdagverblijven, pretparken, ...\\r\\n\\r\\n\\n\\r\\nMet andere woorden de gehele voedingsmiddelenindustrie moet informatie verstrekken over de 14 allergenen die in de voeding aanwezig zijn.\\r\\n\\r\\n\\n\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"alignment\": \"left\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/textimage_copy_1129116777/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Dec 05 2016 15:30:24 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/textimage_copy_1129116777/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"download\": {\n" +
            "          \"buttonLabel\": \"Download hier\",\n" +
            "          \"description\": \"Dit geldt voor alle zaken die niet-voorverpakte voeding leveren of verkopen, zoals bakkerijen, slagerijen, supermarkten, restaurants, hotels, kantines in scholen of bedrijven, pizzeria\u2018s, ziekenhuizen, verpleeg-en verzorgingstehuizen,kinderdagverblijven, pretparken, ...\",\n" +
            "          \"link\": \"/content/dam/ufs-nl/nl/allergenen/Download_hier_de_Wetgeving_omtrent_niet_voorverpakte_levensmiddelen.pdf\",\n" +
            "          \"title\": \"Download hier de wetgeving omtrent niet-voorverpakte levensmiddelen\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/download/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Dec 05 2016 15:43:53 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/download/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"download_copy_copy\": {\n" +
            "          \"buttonLabel\": \"Download de brochure\",\n" +
            "          \"description\": \"Een brochure boordevol praktische informatie, tips en advies die je zaak helpt te voldoen aan deze EU verordening omtrent voedselallergenen.\",\n" +
            "          \"link\": \"/content/dam/ufs-nl/nl/allergenen/Allergenen Brochure.pdf\",\n" +
            "          \"eventName\": \"event-download-brochure\",\n" +
            "          \"title\": \"Brochure Tips & Informatie\",\n" +
            "          \"textIsRich\": \"true\",\n" +
            "          \"image\": {\n" +
            "            \"href\": \"http://content-stage.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/download_copy_copy/image.img.png\",\n" +
            "            \"lastModified\": \"Mon Jan 02 2017 19:15:27 GMT+0530\",\n" +
            "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/download_copy_copy/image\",\n" +
            "            \"type\": \"foundation/components/image\"\n" +
            "          }\n" +
            "        }\n" +
            "      },\n" +
            "      \"content-aside-right\": {},\n" +
            "      \"content-aside-footer\": {\n" +
            "        \"relatedarticles\": {\n" +
            "          \"relatedItems\": [\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren\",\n" +
            "            \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips\"\n" +
            "          ],\n" +
            "          \"relatedArticlesTitle\": \"Gerelateerde artikelen\"\n" +
            "        },\n" +
            "        \"relatedproducts\": {\n" +
            "          \"loyaltyRewardModeEnabled\": \"false\",\n" +
            "          \"productTileModeEnabled\": \"false\",\n" +
            "          \"freeSampleLabel\": \"Sample aanvragen\",\n" +
            "          \"howToOrderButtonLabel\": \"How to order\",\n" +
            "          \"title\": \"Gerelateerde producten\",\n" +
            "          \"relatedItems\": [\n" +
            "            \"25-NL-190542:Knorr Professional Geconcentreerde Bouillon Kip\",\n" +
            "            \"25-NL-76066:Knorr Vleesjus\",\n" +
            "            \"25-NL-213643:Unox soep basis Kippenbouillon\",\n" +
            "            \"25-NL-182397:Knorr Professional Bouillon gelei Groente\"\n" +
            "          ],\n" +
            "          \"orderLabel\": \"Lees meer\",\n" +
            "          \"freeSampleButtonLabel\": \"Free Sample\",\n" +
            "          \"loyaltyLoyaltyPoints\": \"Loyalty points\",\n" +
            "          \"viewAllProductsLabel\": \"Alle producten\",\n" +
            "          \"seeMoreButtonLabel\": \"See More\",\n" +
            "          \"buyItNowLabel\": \"Buy It Now\"\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}";
    /**
     * JSON object with an error flag and a data object holding a paged recipe block and an empty
     * product array. The paging fields agree with each other: total 180 divided by 20 per page
     * gives last_page 9, and page 1 covers items from 1 to 20, which is why prev_page_url is null.
     * per_page is the string "20", while the other paging counts are JSON numbers. Inside the
     * twenty entries every value is a string: day repeats personalized_id from 1 to 20, each
     * banner_image file name is the recipe_code plus .jpg, and only the first entry has flag "1"
     * while the others have an empty string.
     */
    public static final String getMockRecipeList="{" +
            "\"error\":false," +
            "\"data\":{" +
            "\"recipe\":{" +
            "\"total\":180," +
            "\"per_page\":\"20\"," +
            "\"current_page\":1," +
            "\"last_page\":9," +
            "\"next_page_url\":\"http://www.staging-api.example/ufs/api/v1/recipe-list/?page=2\"," +
            "\"prev_page_url\":null," +
            "\"from\":1," +
            "\"to\":20," +
            "\"data\":[" +
            "{" +
            "\"personalized_id\":\"1\"," +
            "\"title\":\"Lachs-Lollys\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0059549.jpg\"," +
            "\"recipe_code\":\"R0059549\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"1\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"1\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"2\"," +
            "\"title\":\"Garnelentortellini\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066263.jpg\"," +
            "\"recipe_code\":\"R0066263\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"2\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"3\"," +
            "\"title\":\"Gegrillter Hummer mit gelben Curry und Kokosschaum \"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0063997.jpg\"," +
            "\"recipe_code\":\"R0063997\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"3\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"4\"," +
            "\"title\":\"Ciabatta mit grilliertem, gezupften Lachs und Zucchini\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0063660.jpg\"," +
            "\"recipe_code\":\"R0063660\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"4\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"5\"," +
            "\"title\":\"Gebratener Seeteufel an gratinierter Weißweinsauce\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066112.jpg\"," +
            "\"recipe_code\":\"R0066112\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"5\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"6\"," +
            "\"title\":\"Fischmarinade\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0036213.jpg\"," +
            "\"recipe_code\":\"R0036213\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"6\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"7\"," +
            "\"title\":\"Fish & Chips\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066446.jpg\"," +
            "\"recipe_code\":\"R0066446\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"7\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"8\"," +
            "\"title\":\"Sautiertes Zanderfilet mit Zitronen-Sauce, Kartoffel-Karfiol-Püree und Gemüse\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0057469.jpg\"," +
            "\"recipe_code\":\"R0057469\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"8\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"9\"," +
            "\"title\":\"Röstzwiebel Chutney \"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0061171.jpg\"," +
            "\"recipe_code\":\"R0061171\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"9\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"10\"," +
            "\"title\":\"Lachsfilet, Erbsen - Polentanockerl, Erbsensponge, Honig - Dill - Senf - Hollandaise\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0046925.jpg\"," +
            "\"recipe_code\":\"R0046925\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"10\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"11\"," +
            "\"title\":\"Kabeljau mit Bohnencreme, Orangen, Radieschen und Vanille-Öl\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066439.jpg\"," +
            "\"recipe_code\":\"R0066439\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"11\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"12\"," +
            "\"title\":\"Komponenten zum Zander\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0053145.jpg\"," +
            "\"recipe_code\":\"R0053145\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"12\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"13\"," +
            "\"title\":\"Sardinen - Aufstrich\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0061138.jpg\"," +
            "\"recipe_code\":\"R0061138\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"13\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"14\"," +
            "\"title\":\"Sautierter Zander mit Granny Smith und Salbei\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066676.jpg\"," +
            "\"recipe_code\":\"R0066676\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"14\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"15\"," +
            "\"title\":\"Gegrillter Oktopus mit geräucherten Rosmarinkartoffel und Lauch-Chutney\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066462.jpg\"," +
            "\"recipe_code\":\"R0066462\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"15\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"16\"," +
            "\"title\":\"Oktopus mit Muscheln\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0047040.jpg\"," +
            "\"recipe_code\":\"R0047040\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"16\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"17\"," +
            "\"title\":\"Spaghetti mit Pesto und Lachs\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066482.jpg\"," +
            "\"recipe_code\":\"R0066482\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"17\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"18\"," +
            "\"title\":\"Steinbutt mit Carbonara-Mousse, Erbsen, gegrilltem Spargel und Nussöl\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066645.jpg\"," +
            "\"recipe_code\":\"R0066645\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"18\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"19\"," +
            "\"title\":\"Zander mit Kartoffelpüree und Gemüse \"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0057468.jpg\"," +
            "\"recipe_code\":\"R0057468\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"19\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}," +
            "{" +
            "\"personalized_id\":\"20\"," +
            "\"title\":\"Kabeljau mit grünen Erbsenpüree\"," +
            "\"banner_type\":\"recipe\"," +
            "\"banner_image\":\"http://www.staging-api.example/ufs/upload_image/recipe/R0066084.jpg\"," +
            "\"recipe_code\":\"R0066084\"," +
            "\"interest_id\":\"1\"," +
            "\"day\":\"20\"," +
            "\"status\":\"1\"," +
            "\"flag\":\"\"" +
            "}" +
            "]" +
            "}," +
            "\"product\":[]" +
            "}" +
            "}";
}
