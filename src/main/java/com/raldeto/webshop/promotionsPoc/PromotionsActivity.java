/*
 * Fills a vertical RecyclerView with seven promotion entries built from a JSON document that is
 * held in a string literal. onCreate inflates the layout, installs the toolbar as the action bar,
 * gives the RecyclerView a LinearLayoutManager, then parses the string with Gson into a
 * PromotionsPojo and passes it to setPromotionData. setPromotionData copies four values from each
 * of seven nested article entries into CustomPromotionPojo objects. It gathers them in the
 * customPromotionPojoList field and attaches a PromotionsAdapter built over that list. The
 * RecyclerView field must be looked up before setPromotionData runs, because that method sets the
 * adapter on it. All of this happens synchronously inside onCreate, so the list is complete before
 * the first frame is drawn.
 */
package com.raldeto.webshop.promotionsPoc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldeto.webshop.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A single-screen AppCompat activity whose only state is the promotion list and the RecyclerView
 * that shows it; both fields are package-private, so other classes in this package can read or
 * replace them directly.
 */
public class PromotionsActivity extends AppCompatActivity {

    /**
     * Holds the promotions handed to the adapter; it stays null until setPromotionData runs and is
     * then replaced by a fresh list of exactly seven items, so code reading it before onCreate
     * finishes sees null rather than an empty list.
     */
    List<CustomPromotionPojo> customPromotionPojoList = null;

    /**
     * Set in onCreate from the inflated layout; setPromotionData dereferences it to attach the
     * adapter, so it must be assigned before that method is called or a NullPointerException
     * follows.
     */
    RecyclerView promotions_recyclerView;

    /**
     * Builds the whole screen in one pass: layout, toolbar, list container, parsing and data
     * binding. The saved instance state is passed only to the superclass and is otherwise not
     * consulted, so each recreation, such as after a configuration change, parses the JSON again
     * and rebuilds all seven items from scratch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first because the Android framework requires it; an activity
        // whose onCreate skips it fails with SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Inflating the layout must happen before any findViewById call below, since those lookups
        // search the view hierarchy this call creates and would otherwise return null.
        setContentView(R.layout.activity_promotions);
        // The cast demands that the view with this id be an androidx.appcompat.widget.Toolbar; a
        // different view type under the same id would throw ClassCastException here.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // AppCompat turns the toolbar into the activity's action bar; it throws
        // IllegalStateException if the activity's theme already provides a window action bar, so
        // this call relies on a theme without one.
        setSupportActionBar(toolbar);

        // Cached in the field so setPromotionData, which runs later in this same onCreate, can
        // attach the adapter without another lookup.
        promotions_recyclerView = findViewById(R.id.promotions_recyclerView);
        // A RecyclerView without a layout manager lays out no children, so this must be set for
        // the list to appear; LinearLayoutManager defaults to a vertical, top-to-bottom list,
        // which gives one row per promotion in the order the list is filled. It is handed the
        // application context rather than the activity.
        promotions_recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


        // A default Gson instance maps JSON keys to fields of the same name unless the target
        // class says otherwise, ignores keys that have no matching field, and leaves fields whose
        // keys are absent at null; any such null reached by the getter chains in setPromotionData
        // raises a NullPointerException.
        Gson gson = new Gson();
        String jsonString = "{\n" +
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
                "      \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/listImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
                "            \"lastModified\": \"Wed Nov 09 2016 13:00:55 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/header/articleheader/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          },\n" +
                "          \"previewImage\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
                "            \"lastModified\": \"Wed Nov 09 2016 13:00:55 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/header/articleheader/previewImage\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"content\": {\n" +
                "        \"textimage\": {\n" +
                "          \"text\": \"\\r\\nAls chef wil je graag up-to-date te blijven als het gaat om allergenen. Hierin speelt de juiste productinformatie een grote rol. Want glutenvrij koken start met de juiste ingredi\u00ebnten. Met deze simpele tips weet je waar je op moet letten.\\r\\n\\r\\n\\n\\r\\n\\n\\r\\nZorg dat je jouw producten inkoopt bij een betrouwbare leverancier die productspecificaties duidelijk communiceert.\\r\\n\\n\\r\\nCheck altijd de ingredi\u00ebntenlijst op de verpakking. Als \u00e9\u00e9n of meerdere allergenen in het product zitten worden deze duidelijk aangegeven.\\r\\n\\n\\r\\nAlle glutenvrije producten uit het assortiment van Voorbeeld Keukenpartners zijn eenvoudig te herkennen. Je herkent het aan het logo op de verpakking en/of aan de claim glutenvrij op de product specificatie. Of bekijk onderaan deze pagina ons glutenvrij assortiment.\\r\\n\\n\\r\\nHoud er rekening mee dat producenten hun receptuur kunnen aanpassen zonder klanten daarvan op de hoogte te stellen. Zorg ervoor dat je de ingredi\u00ebntenlijst met regelmaat controleert.\\r\\n\\n\\r\\nBewaar altijd de verpakking of de ingredi\u00ebntenlijst daarvan. Het kan zijn dat een gast een gedetailleerd overzicht wenst.\\r\\n\\n\\r\\n\\n\",\n" +
                "          \"textIsRich\": \"true\"\n" +
                "        },\n" +
                "        \"download_copy\": {\n" +
                "          \"buttonLabel\": \"Download de poster\",\n" +
                "          \"description\": \"Een handig overzicht van de 14 verplicht te vermelden allergenen. Toont aan welke voedingsmiddelen als alternatief voorgesteld kunnen worden bij een bepaalde voedselallergie.\",\n" +
                "          \"link\": \"/content/dam/ufs-nl/nl/allergenen/Poster 14 meest voorkomende voedselallergien.pdf\",\n" +
                "          \"title\": \"Meest voorkomende voedselallergie\u00ebn\",\n" +
                "          \"image\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/download_copy/image.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video/image.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_335769196/image.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_1328034470/image.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/glutenvrij-koken/jcr:content/parsys/content/video_1573503562/image.img.png\",\n" +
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
                "      \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/listImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
                "            \"lastModified\": \"Mon Feb 19 2018 20:08:34 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/header/articleheader/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          },\n" +
                "          \"previewImage\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/content/download/image.img.png\",\n" +
                "            \"lastModified\": \"Mon Feb 19 2018 20:11:13 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/content/download/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          }\n" +
                "        },\n" +
                "        \"download_copy\": {\n" +
                "          \"buttonLabel\": \"Download het allergenenoverzicht\",\n" +
                "          \"link\": \"/content/dam/ufs-nl/nl/allergenen/Voedingskundige informatie Q2 2017.xlsx\",\n" +
                "          \"text\": \"\\r\\nExcel-bestand is een filter van bepaalde gegevens (14 wettelijk verplicht te declareren allergenen) uit de GS1-databank. Deze informatie wordt regelmatig aangepast.\\r\\n\\r\\n\\n\\r\\n\\n\\r\\nFree from: allergeen x zit niet in ingredi\u00ebnten\\r\\n\\n\\r\\nMay contain: geen wettelijk verplichte, maar wel belangrijke waarschuwing voor kruisbesmetting met allergeen x\\r\\n\\n\\r\\nContains: allergeen x zit in de ingredi\u00ebnten\\r\\n\\n\\r\\nGlutenfree: product bevat minder dan 20 ppm gluten per onbereid product (ppm : mg gluten/kg product), en is glutenvrij\\r\\n\\n\\r\\nLactosefree: product bevat minder dan 2,5 mg/100 kJ or 10 mg/100 kcal lactose in finale product\\r\\n\\n\\r\\n\\n\",\n" +
                "          \"title\": \"De 14 allergenen in VK producten\",\n" +
                "          \"textIsRich\": \"true\",\n" +
                "          \"image\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/content/download_copy/image.img.png\",\n" +
                "            \"lastModified\": \"Mon Sep 11 2017 18:00:47 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/assortiment/jcr:content/parsys/content/download_copy/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          }\n" +
                "        },\n" +
                "        \"introtext\": {\n" +
                "          \"cssClass\": \"intro-text__container\",\n" +
                "          \"introText\": \"\\r\\nDeze informatie wordt verleend door Voorbeeld Keukenpartners, en is bedoeld om je te helpen de Verordening Voedselinformatie voor Consumenten die op 13 december 2014 van kracht gaat, te begrijpen. Deze website is met zorg samengesteld. Voorbeeld Keukenpartners staat er echter niet voor in dat de website geen informatie bevat die onjuist, verouderd of incompleet is. Er kunnen geen rechten aan de informatie op deze website worden ontleend. Voorbeeld Keukenpartners is niet aansprakelijk voor schade die is of zou kunnen ontstaan als gevolg van (in)direct gebruik van informatie op deze website.\\r\\n\\r\\n\\n\"\n" +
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
                "      \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/listImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
                "            \"lastModified\": \"Wed Nov 09 2016 13:08:25 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/header/articleheader/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          },\n" +
                "          \"previewImage\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/Keepitsimple/jcr:content/parsys/content/textimage/image.img.png\",\n" +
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
                "      \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/listImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
                "            \"lastModified\": \"Wed Nov 09 2016 13:14:08 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/header/articleheader/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          },\n" +
                "          \"previewImage\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/food-waste-chefs-leren-fermenteren/jcr:content/parsys/content/textimage/image.img.png\",\n" +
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
                "      \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/listImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
                "            \"lastModified\": \"Wed Nov 09 2016 13:32:07 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/header/articleheader/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          },\n" +
                "          \"previewImage\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/praktische-tips1/jcr:content/parsys/content/textimage/image.img.png\",\n" +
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
                "      \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/listImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
                "            \"lastModified\": \"Wed Nov 09 2016 13:24:41 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/header/articleheader/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          },\n" +
                "          \"previewImage\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/praktische-tips/jcr:content/parsys/content/textimage/image.img.png\",\n" +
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
                "    \"description\": \"Voorbeeld Keukenpartners voldoet op veel punten nu al aan de nieuwe Verordening Voedselinformatie. Maar sommige verpakkingen zullen we nog verder aanpassen. Hier ziet u een voorbeeld van de belangrijkste wijzigingen in de allergenenwetgeving\\r\\n\",\n" +
                "    \"ufsPageArea\": \"utilities\",\n" +
                "    \"pageTitle\": \"Allergenenwetgeving\",\n" +
                "    \"connectToAllChannels\": \"true\",\n" +
                "    \"navTitle\": \"Allergenenwetgeving\",\n" +
                "    \"listImage\": {\n" +
                "      \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/listImage.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/header/articleheader/image.img.png\",\n" +
                "            \"lastModified\": \"Mon Dec 05 2016 16:01:22 GMT+0530\",\n" +
                "            \"path\": \"/content/ufs-nl/nl/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/header/articleheader/image\",\n" +
                "            \"type\": \"foundation/components/image\"\n" +
                "          },\n" +
                "          \"previewImage\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/header/articleheader/previewImage.img.png\",\n" +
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
                "          \"text\": \"\\r\\n \\r\\n\\n\\r\\nAllergenenvermelding voor voorverpakte producten\\r\\n\\n\\r\\nDe 14 allergenen, die in Europa al sinds 2005 op verpakkingen vermeld moeten worden, worden voortaan benadrukt in de ingredi\u00ebntenlijst, bijvoorbeeld in HOOFDLETTERS.\\r\\n\\r\\n\\n\\r\\nWat gaat u zien in de praktijk?\\r\\n\\n\\r\\nVoorbeeld Keukenpartners voldoet op veel punten nu al aan de nieuwe Verordening Voedselinformatie. Maar sommige verpakkingen zullen we nog verder aanpassen. Hier ziet u een voorbeeld van de belangrijkste wijzigingen. \\r\\n\\r\\n\\n\",\n" +
                "          \"textIsRich\": \"true\",\n" +
                "          \"alignment\": \"left\",\n" +
                "          \"image\": {\n" +
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/textimage_copy/image.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/textimage_copy_1129116777/image.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/download/image.img.png\",\n" +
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
                "            \"href\": \"http://stage.webshop-cms.example/inspiratie-voor-chefs/allergenen/allergenenwetgeving/jcr:content/parsys/content/download_copy_copy/image.img.png\",\n" +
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
        // The anonymous TypeToken subclass captures the target type at runtime; because
        // PromotionsPojo is not generic, this resolves to the same type as PromotionsPojo.class
        // and exists only to satisfy the fromJson(String, Type) overload.
        Type type = new TypeToken<PromotionsPojo>(){}.getType();
        // Gson reads the whole string in one call and builds the object graph; malformed JSON
        // would throw JsonSyntaxException, and an empty string would yield null, but this literal
        // is a non-empty object, so the result is a populated PromotionsPojo whose nested fields
        // depend on how that class maps the keys.
        PromotionsPojo promotionsPojo = gson.fromJson(jsonString, type);

        // Hands off the parsed tree so the list-building logic stays separate from the parsing; by
        // this point the RecyclerView field and its layout manager are ready, which
        // setPromotionData needs when it sets the adapter.
        setPromotionData(promotionsPojo);


    }


    /**
     * Turns the parsed page into seven list items, one per nested article, each reading the same
     * four values: the shared top-level page title as promotionName, the article's listImage path
     * as promotionId, its listImage href as promotionImage and its own title as promotionTitle.
     * The order of the add calls fixes the row order, since Gson keeps no key order in fields. Any
     * null along a getter chain stops the method with a NullPointerException before the adapter is
     * set, leaving the list without data.
     */
    private void setPromotionData(PromotionsPojo promotionsPojo) {

        // A new list is created on every call instead of clearing the old one, so an adapter built
        // from an earlier call keeps its own list reference unchanged.
        customPromotionPojoList = new ArrayList<>();

        // First item, taken from getGlutenvrijKoken(), whose name echoes the glutenvrij-koken key
        // in the JSON; added first, it ends up at index 0 of the list.
        CustomPromotionPojo customPromotion1 = new CustomPromotionPojo();
        // Every item gets the same name, the top-level pageTitle, which in the embedded JSON reads
        // "Allergenen informatie"; the name therefore labels the overall page, and the per-article
        // distinction lives in the title and id.
        customPromotion1.setPromotionName(promotionsPojo.getPageTitle());
        // The listImage path serves as the item's id; in the embedded JSON each article's
        // listImage path contains that article's own key, so the seven ids differ from one
        // another.
        customPromotion1.setPromotionId(promotionsPojo.getGlutenvrijKoken().getListImage().getPath());
        // The href of the same listImage becomes the image reference, so id and image come from
        // one object and always describe the same picture.
        customPromotion1.setPromotionImage(promotionsPojo.getGlutenvrijKoken().getListImage().getHref());
        // The article's own title, not the key it sits under, becomes the promotion title; for
        // this entry the JSON title also matches its navTitle and pageTitle.
        customPromotion1.setPromotionTitle(promotionsPojo.getGlutenvrijKoken().getTitle());

        // Appending fixes this item's position; the list holds 1 entry after this call.
        customPromotionPojoList.add(customPromotion1);

        // Second item, read from getAssortiment(); it is added next and so sits at index 1.
        CustomPromotionPojo customPromotion2 = new CustomPromotionPojo();
        // Same shared name as every other item, taken again from the top level rather than from
        // this article.
        customPromotion2.setPromotionName(promotionsPojo.getPageTitle());
        // Id from this article's listImage path, which in the JSON differs from the first item's
        // by its article segment.
        customPromotion2.setPromotionId(promotionsPojo.getAssortiment().getListImage().getPath());
        customPromotion2.setPromotionImage(promotionsPojo.getAssortiment().getListImage().getHref());
        // Title from the article itself; in the JSON this entry's title and pageTitle carry the
        // same text.
        customPromotion2.setPromotionTitle(promotionsPojo.getAssortiment().getTitle());


        // The list now holds 2 entries.
        customPromotionPojoList.add(customPromotion2);

        // Third item, read from getKeepitsimple(), which keeps the mixed capitalisation of the
        // Keepitsimple key; it lands at index 2.
        CustomPromotionPojo customPromotion3 = new CustomPromotionPojo();
        customPromotion3.setPromotionName(promotionsPojo.getPageTitle());
        // The path here reaches the listImage only through getKeepitsimple(), so a null from that
        // getter stops the method at this call, before the id is set.
        customPromotion3.setPromotionId(promotionsPojo.getKeepitsimple().getListImage().getPath());
        customPromotion3.setPromotionImage(promotionsPojo.getKeepitsimple().getListImage().getHref());
        // Title from the article object rather than from its key.
        customPromotion3.setPromotionTitle(promotionsPojo.getKeepitsimple().getTitle());


        // The list now holds 3 entries.
        customPromotionPojoList.add(customPromotion3);

        // Fourth item, read from getFoodWasteChefsLerenFermenteren(); it lands at index 3.
        CustomPromotionPojo customPromotion4 = new CustomPromotionPojo();
        customPromotion4.setPromotionName(promotionsPojo.getPageTitle());
        // Id and image again come from the single listImage object of this entry, so they stay
        // paired.
        customPromotion4.setPromotionId(promotionsPojo.getFoodWasteChefsLerenFermenteren().getListImage().getPath());
        customPromotion4.setPromotionImage(promotionsPojo.getFoodWasteChefsLerenFermenteren().getListImage().getHref());
        // The key speaks of fermenting, but the title text in this JSON entry is "Tricky
        // tarwebloem"; only the title is copied, so the row shows that text and the key never
        // reaches the UI.
        customPromotion4.setPromotionTitle(promotionsPojo.getFoodWasteChefsLerenFermenteren().getTitle());


        // The list now holds 4 entries.
        customPromotionPojoList.add(customPromotion4);

        // Fifth item, read from getPraktischeTips1(); it is added before the praktische-tips
        // entry, so index 4 holds the 1-suffixed article and index 5 the other, matching their
        // order in the JSON.
        CustomPromotionPojo customPromotion5 = new CustomPromotionPojo();
        customPromotion5.setPromotionName(promotionsPojo.getPageTitle());
        // This entry's listImage path carries the praktische-tips1 segment, which keeps its id
        // apart from the next item's even though the two keys share a prefix.
        customPromotion5.setPromotionId(promotionsPojo.getPraktischeTips1().getListImage().getPath());
        customPromotion5.setPromotionImage(promotionsPojo.getPraktischeTips1().getListImage().getHref());
        // Title from the article, which in the JSON differs from the sixth item's despite the
        // similar keys.
        customPromotion5.setPromotionTitle(promotionsPojo.getPraktischeTips1().getTitle());


        // The list now holds 5 entries.
        customPromotionPojoList.add(customPromotion5);

        // Sixth item, read from getPraktischeTips(); it lands at index 5.
        CustomPromotionPojo customPromotion6 = new CustomPromotionPojo();
        customPromotion6.setPromotionName(promotionsPojo.getPageTitle());
        // Id from this entry's own listImage path, distinct from the fifth item's.
        customPromotion6.setPromotionId(promotionsPojo.getPraktischeTips().getListImage().getPath());
        customPromotion6.setPromotionImage(promotionsPojo.getPraktischeTips().getListImage().getHref());
        // Title from the article object, as for every other item.
        customPromotion6.setPromotionTitle(promotionsPojo.getPraktischeTips().getTitle());


        // The list now holds 6 entries.
        customPromotionPojoList.add(customPromotion6);

        // Seventh and last item, read from getAllergenenwetgeving(); it lands at index 6.
        CustomPromotionPojo customPromotion7 = new CustomPromotionPojo();
        customPromotion7.setPromotionName(promotionsPojo.getPageTitle());
        // Same path-as-id rule as the others; the JSON path for this entry contains its own key.
        customPromotion7.setPromotionId(promotionsPojo.getAllergenenwetgeving().getListImage().getPath());
        customPromotion7.setPromotionImage(promotionsPojo.getAllergenenwetgeving().getListImage().getHref());
        // Title from the article; in the JSON this entry's title is a single word matching its key
        // in meaning.
        customPromotion7.setPromotionTitle(promotionsPojo.getAllergenenwetgeving().getTitle());

        // Final append: the list holds exactly 7 entries, indices 0 through 6, in the fixed order
        // of the blocks above.
        customPromotionPojoList.add(customPromotion7);

        // The adapter is built only after all seven items are in the list, so its first bind
        // already sees the full set; it receives the same list object stored in the field,
        // together with the application context.
        PromotionsAdapter promotionsAdapter = new PromotionsAdapter(getApplicationContext(), customPromotionPojoList);
        // Attaching the adapter to the RecyclerView set up in onCreate starts the layout pass
        // that, through the LinearLayoutManager, requests rows from the adapter; before this call
        // the RecyclerView has nothing to show.
        promotions_recyclerView.setAdapter(promotionsAdapter);

    }
}
