package carol.beautyselficamera.selfiecameraexpert.model;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Lazily created singleton: its defaultsApplied flag and fontNames list are shared by every caller
 * of getInstance, so their values carry from one call to the next.
 */
public class SaveSerializableFile
{
    /**
     * Assigned on the first getInstance call and kept for the rest of the process, which is what
     * lets defaultsApplied outlive a single load.
     */
    private static SaveSerializableFile instance;
    /**
     * One file holds the whole LayoutDefMain, sticker categories included, and every save replaces
     * its previous contents.
     */
    private final String fileName = "FramesList";
    /**
     * Raw ArrayList of String asset paths, left null until getFontNames first runs.
     */
    private ArrayList fontNames;
    /**
     * False until loadLayouts has either built the defaults or merged a read file with them; once
     * true, a successfully read file is returned without merging. Nothing resets it, so another
     * merge needs a new process.
     */
    private boolean defaultsApplied;

    private SaveSerializableFile()
    {
    }

    /**
     * Returns the same instance on every call after the first; the object is created on demand
     * rather than when the class loads.
     */
    public static SaveSerializableFile getInstance()
    {
        if (instance == null)
        {
            instance = new SaveSerializableFile();
        }
        return instance;
    }

    /**
     * Filters layoutDefMain in place: each category's layouts list is replaced by a new list
     * holding only the layouts whose type equals the argument, and categories left empty are
     * dropped. Sticker categories are not touched. Example: a category holding layouts of types 1,
     * 1 and 2 keeps two layouts when filtered with 1, and disappears entirely when filtered with
     * 3.
     */
    private void filterByType(LayoutDefMain layoutDefMain, int type)
    {
        ArrayList<LayoutDefinitionCategory> filteredCategories = new ArrayList<>();

        for (int i = 0; i < layoutDefMain.layoutCategories.size(); i++)
        {
            // layoutCategories is read as a raw list and cast, so every element must be a
            // LayoutDefinitionCategory or this throws ClassCastException.
            LayoutDefinitionCategory layoutDefinitionCategory = (LayoutDefinitionCategory) layoutDefMain.layoutCategories.get(i);
            ArrayList<LayoutDefinition> layoutDefinitions = layoutDefinitionCategory.layouts;
            ArrayList<LayoutDefinition> filtered = new ArrayList<>();
            for (int j = 0; j < layoutDefinitions.size(); j++)
            {
                LayoutDefinition layoutDefinition = layoutDefinitions.get(j);
                // intValue() compares the boxed type by value, not by Integer identity, so equal
                // numbers always match.
                if (layoutDefinition.type.intValue() == type)
                {
                    filtered.add(layoutDefinition);
                }
            }
            // Building a separate list and swapping it in keeps the loop above free of removals
            // from the list it is walking.
            layoutDefinitionCategory.layouts = filtered;
            if (layoutDefinitionCategory.layouts.size() > 0)
            {
                filteredCategories.add(layoutDefinitionCategory);
            }
        }
        // Survivors keep their original relative order, since they were appended in the order the
        // loop visited them.
        layoutDefMain.layoutCategories = filteredCategories;
    }


    private LayoutDefMain createDefaultLayouts(Context context)
    {
        ArrayList<LayoutDefinitionCategory> appCategories = new ArrayList<>();

        ArrayList<LayoutDefinition> pipLayouts = new ArrayList<>();

        //*************************PIPLAYOUT**+*********************************//
        ArrayList<Frame> sectionDefList = new ArrayList<>();
        // Layouts without text get null rather than an empty list, so code reading a layout's text
        // styles must handle null; layouts 1, 3, 88, 114 and 139 are built this way.
        ArrayList<TextStyle> textDefList = null;
        // Frame's first four values read as left, top, width and height on the 540 by 700 canvas;
        // layout 88 below shows it, as its four 270 by 350 frames at (0,0), (270,0), (0,350) and
        // (270,350) tile the canvas exactly.
        sectionDefList.add(new Frame(166, 53, 239, 295, false, null));
        // In each default layout the last argument equals the number of frames in its list: 1 for
        // ids 1 to 4, 2 for 38 to 41, 3 for 63 to 66, 4 for 88 to 91, 5 for 113 to 116 and 6 for
        // 138 to 141.
        pipLayouts.add(new LayoutDefinition(1, sectionDefList, textDefList, "drawable://2130837752", "drawable://2130837868", 540.0F, 700.0F, 1));

        // A fresh list is made before each layout so that no two layouts are handed the same list
        // object.
        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(41, 28, 490, 627, false, null));
        // The first four TextStyle values also form a box on the canvas: left 20 plus width 502
        // ends at 522, inside the 540 width. The last argument is 1 here for single-line text.
        textDefList.add(new TextStyle(20, 604, 502, 32, 2, 20, "fonts/Constantia Bold Italic.ttf", false, false, "#231f20", "ANNA & DAVID", 1));
        textDefList.add(new TextStyle(20, 639, 502, 32, 2, 20, "fonts/CooperHewitt-Book.otf", false, false, "#231f20", "DECEMBER 25,2016", 1));
        pipLayouts.add(new LayoutDefinition(2, sectionDefList, textDefList, "drawable://2130837753", "drawable://2130837869", 540.0F, 700.0F, 1));

        sectionDefList = new ArrayList<>();
        textDefList = null;
        sectionDefList.add(new Frame(126, 206, 290, 290, false, null));
        pipLayouts.add(new LayoutDefinition(3, sectionDefList, textDefList, "drawable://2130837754", "drawable://2130837870", 540.0F, 700.0F, 1));


        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(33, 161, 482, 379, false, null));
        textDefList.add(new TextStyle(24, 522, 138, 32, 2, 25, "fonts/DancingScript-Regular.ttf", false, false, "#e82539", "Summer", 1));
        textDefList.add(new TextStyle(20, 557, 162, 39, 2, 25, "fonts/CooperHewitt-Book.otf", false, false, "#e82539", "Holiday", 1));
        textDefList.add(new TextStyle(1, 596, 209, 33, 2, 25, "fonts/DancingScript-Regular.ttf", false, false, "#e82539", "It is travel time!", 1));
        pipLayouts.add(new LayoutDefinition(4, sectionDefList, textDefList, "drawable://2130837755", "drawable://2130837871", 540.0F, 700.0F, 1));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(26, 435, 261, 261, false, null));
        sectionDefList.add(new Frame(0, 0, 540, 436, false, null));
        // Five lines joined by \n and a last argument of 5; the text style's final value matches
        // the line count in the multi-line defaults, such as 2 for the two-line quotes below.
        textDefList.add(new TextStyle(284, 467, 256, 197, 2, 28, "fonts/Abel-Regular.ttf", false, false, "#1e1e1e", "Keep your face\n" +
                "always toward the\n" +
                "sunshine\n" +
                "and shadows will fall\n" +
                "behind you.", 5));
        pipLayouts.add(new LayoutDefinition(38, sectionDefList, textDefList, "drawable://2130837758", "drawable://2130837872", 540.0F, 700.0F, 2));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(28, 35, 267, 296, false, null));
        sectionDefList.add(new Frame(27, 357, 486, 307, false, null));
        textDefList.add(new TextStyle(311, 61, 226, 69, 2, 40, "fonts/GreatVibes-Regular.ttf", false, false, "#ffffff", "Gurgaon", 1));
        textDefList.add(new TextStyle(307, 202, 226, 69, 2, 30, "fonts/CooperHewitt-Book.otf", false, false, "#ffffff", "12/15/2016", 1));
        pipLayouts.add(new LayoutDefinition(39, sectionDefList, textDefList, "drawable://2130837759", "drawable://2130837873", 540.0F, 700.0F, 2));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(0, 0, 540, 344, false, null));
        sectionDefList.add(new Frame(33, 343, 507, 263, false, null));
        textDefList.add(new TextStyle(18, 652, 322, 44, 2, 30, "fonts/CooperHewitt-Book.otf", false, false, "#ffffff", "12/31/2016", 1));
        textDefList.add(new TextStyle(110, 605, 322, 44, 2, 30, "fonts/CooperHewitt-Book.otf", false, false, "#ffffff", "Gurgaon, India", 1));
        pipLayouts.add(new LayoutDefinition(40, sectionDefList, textDefList, "drawable://2130837760", "drawable://2130837874", 540.0F, 700.0F, 2));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(0, 0, 540, 333, false, null));
        sectionDefList.add(new Frame(0, 370, 540, 330, false, null));
        textDefList.add(new TextStyle(1, 324, 538, 51, 2, 30, "fonts/CooperHewitt-Book.otf", false, false, "#ffffff", "If I know what love is, it is because of you", 1));
        pipLayouts.add(new LayoutDefinition(41, sectionDefList, textDefList, "drawable://2130837761", "drawable://2130837875", 540.0F, 700.0F, 2));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(131, 48, 173, 173, false, null));
        sectionDefList.add(new Frame(66, 264, 173, 173, false, null));
        sectionDefList.add(new Frame(111, 480, 173, 173, false, null));
        textDefList.add(new TextStyle(258, 262, 282, 177, 2, 28, "fonts/Abel-Regular.ttf", false, false, "#1e1e1e", "Happiness is not\n" +
                "something you postpone\n" +
                "for the future\n" +
                "it is something you\n" +
                "design for the present.\n", 5));
        // The text for this layout ends with a trailing \n, yet its text style still passes 5, the
        // number of visible lines.
        pipLayouts.add(new LayoutDefinition(63, sectionDefList, textDefList, "drawable://2130837763", "drawable://2130837876", 540.0F, 700.0F, 3));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(21, 10, 228, 215, false, null));
        sectionDefList.add(new Frame(291, 242, 228, 215, false, null));
        sectionDefList.add(new Frame(21, 472, 228, 215, false, null));
        textDefList.add(new TextStyle(254, 92, 247, 63, 2, 45, "fonts/Lobster_1.3.otf", false, false, "#de3b2c", "My Love", 1));
        textDefList.add(new TextStyle(39, 319, 247, 63, 2, 45, "fonts/Lobster_1.3.otf", false, false, "#de3b2c", "My Baby", 1));
        textDefList.add(new TextStyle(254, 557, 247, 63, 2, 45, "fonts/Lobster_1.3.otf", false, false, "#de3b2c", "My Mom", 1));
        pipLayouts.add(new LayoutDefinition(64, sectionDefList, textDefList, "drawable://2130837764", "drawable://2130837877", 540.0F, 700.0F, 3));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(101, 161, 85, 85, false, null));
        sectionDefList.add(new Frame(224, 160, 85, 85, false, null));
        sectionDefList.add(new Frame(349, 160, 85, 85, false, null));
        textDefList.add(new TextStyle(9, 581, 521, 71, 2, 25, "fonts/PoetsenOne-Regular.otf", false, false, "#f18001", "The best preparation for tomorrow\n" +
                "is doing your best today.", 2));
        pipLayouts.add(new LayoutDefinition(65, sectionDefList, textDefList, "drawable://2130837765", "drawable://2130837878", 540.0F, 700.0F, 3));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(40, 149, 148, 148, false, null));
        sectionDefList.add(new Frame(201, 187, 148, 148, false, null));
        sectionDefList.add(new Frame(362, 106, 148, 148, false, null));
        textDefList.add(new TextStyle(9, 590, 522, 68, 2, 25, "fonts/BebasNeue Regular.otf", false, false, "#819d49", "Keep your face always toward the sunshine\n" +
                "and shadows will fall behind you.", 2));
        pipLayouts.add(new LayoutDefinition(66, sectionDefList, textDefList, "drawable://2130837766", "drawable://2130837879", 540.0F, 700.0F, 3));

        sectionDefList = new ArrayList<>();
        sectionDefList.add(new Frame(0, 0, 270, 350, false, null));
        sectionDefList.add(new Frame(270, 0, 270, 350, false, null));
        sectionDefList.add(new Frame(0, 350, 270, 350, false, null));
        sectionDefList.add(new Frame(270, 350, 270, 350, false, null));
        // null is passed directly for the text list here, with the same result as the textDefList
        // = null pattern used elsewhere.
        pipLayouts.add(new LayoutDefinition(88, sectionDefList, null, "drawable://2130837768", "drawable://2130837880", 540.0F, 700.0F, 4));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(33, 102, 237, 160, false, null));
        sectionDefList.add(new Frame(321, 177, 170, 162, false, null));
        sectionDefList.add(new Frame(54, 360, 182, 182, false, null));
        sectionDefList.add(new Frame(319, 458, 196, 196, false, null));
        textDefList.add(new TextStyle(10, 14, 519, 58, 2, 55, "fonts/BebasNeue Regular.otf", true, false, "#ffffff", "WOODEN LOVE FRAMES", 1));
        textDefList.add(new TextStyle(53, 601, 246, 62, 1, 45, "fonts/BebasNeue Regular.otf", true, false, "#ffffff", "12-Dec, 2016", 1));
        pipLayouts.add(new LayoutDefinition(89, sectionDefList, textDefList, "drawable://2130837769", "drawable://2130837881", 540.0F, 700.0F, 4));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(36, 127, 223, 203, false, null));
        sectionDefList.add(new Frame(287, 124, 223, 203, false, null));
        sectionDefList.add(new Frame(36, 414, 223, 203, false, null));
        sectionDefList.add(new Frame(286, 414, 223, 203, false, null));
        textDefList.add(new TextStyle(78, 38, 388, 52, 2, 40, "fonts/Lobster_1.3.otf", false, false, "#dbb15f", "Saving Moments", 1));
        pipLayouts.add(new LayoutDefinition(90, sectionDefList, textDefList, "drawable://2130837770", "drawable://2130837882", 540.0F, 700.0F, 4));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(22, 106, 222, 193, false, null));
        sectionDefList.add(new Frame(293, 106, 222, 193, false, null));
        sectionDefList.add(new Frame(22, 448, 222, 193, false, null));
        sectionDefList.add(new Frame(293, 448, 222, 193, false, null));
        textDefList.add(new TextStyle(14, 17, 511, 54, 2, 40, "fonts/Lucian Schoenschrift CAT.ttf", false, false, "#ff8080", "Love Moments", 1));
        textDefList.add(new TextStyle(14, 345, 511, 54, 2, 40, "fonts/Lucian Schoenschrift CAT.ttf", false, false, "#ff8080", "Love all, trust a few, do wrong to none.", 1));
        pipLayouts.add(new LayoutDefinition(91, sectionDefList, textDefList, "drawable://2130837771", "drawable://2130837883", 540.0F, 700.0F, 4));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(2, 118, 204, 185, false, null));
        sectionDefList.add(new Frame(4, 301, 201, 180, false, null));
        sectionDefList.add(new Frame(205, 124, 329, 357, false, null));
        sectionDefList.add(new Frame(3, 478, 267, 222, false, null));
        sectionDefList.add(new Frame(270, 478, 267, 222, false, null));
        textDefList.add(new TextStyle(179, 2, 350, 41, 3, 28, "fonts/Abel-Regular.ttf", false, false, "#282828", "7/12/2016", 1));
        textDefList.add(new TextStyle(11, 84, 526, 39, 1, 28, "fonts/Abel-Regular.ttf", false, false, "#282828", "Try to be a rainbow in someone's cloud.", 1));
        pipLayouts.add(new LayoutDefinition(113, sectionDefList, textDefList, "drawable://2130837773", "drawable://2130837884", 540.0F, 700.0F, 5));

        sectionDefList = new ArrayList<>();
        textDefList = null;
        sectionDefList.add(new Frame(113, 35, 138, 182, false, null));
        sectionDefList.add(new Frame(291, 35, 138, 182, false, null));
        sectionDefList.add(new Frame(127, 266, 290, 169, false, null));
        sectionDefList.add(new Frame(113, 483, 138, 182, false, null));
        sectionDefList.add(new Frame(291, 483, 138, 182, false, null));
        pipLayouts.add(new LayoutDefinition(114, sectionDefList, textDefList, "drawable://2130837774", "drawable://2130837885", 540.0F, 700.0F, 5));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(0, 0, 540, 402, false, null));
        sectionDefList.add(new Frame(14, 536, 132, 162, false, null));
        sectionDefList.add(new Frame(145, 536, 128, 158, false, null));
        sectionDefList.add(new Frame(272, 536, 128, 158, false, null));
        sectionDefList.add(new Frame(399, 536, 128, 158, false, null));
        textDefList.add(new TextStyle(8, 415, 523, 90, 2, 30, "fonts/DancingScript-Regular.ttf", true, false, "#e8a33b", "You are the source of my joy, the center of my\n" +
                "world and the whole of my heart.", 2));
        pipLayouts.add(new LayoutDefinition(115, sectionDefList, textDefList, "drawable://2130837775", "drawable://2130837886", 540.0F, 700.0F, 5));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(0, 0, 270, 209, false, null));
        sectionDefList.add(new Frame(1, 206, 270, 204, false, null));
        sectionDefList.add(new Frame(1, 410, 270, 204, false, null));
        sectionDefList.add(new Frame(269, 0, 270, 310, false, null));
        sectionDefList.add(new Frame(269, 309, 270, 310, false, null));
        textDefList.add(new TextStyle(9, 615, 515, 38, 1, 30, "fonts/DancingScript-Regular.ttf", false, false, "#fc4561", "Love Birds", 1));
        textDefList.add(new TextStyle(14, 658, 515, 38, 3, 30, "fonts/Abel-Regular.ttf", true, false, "#fc4561", "Dec. 22, 2016", 1));
        pipLayouts.add(new LayoutDefinition(116, sectionDefList, textDefList, "drawable://2130837776", "drawable://2130837887", 540.0F, 700.0F, 5));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(0, 0, 349, 160, false, null));
        sectionDefList.add(new Frame(347, 0, 192, 160, false, null));
        sectionDefList.add(new Frame(0, 159, 193, 158, false, null));
        sectionDefList.add(new Frame(192, 160, 348, 155, false, null));
        sectionDefList.add(new Frame(219, 314, 319, 266, false, null));
        sectionDefList.add(new Frame(2, 513, 222, 187, false, null));
        textDefList.add(new TextStyle(229, 613, 299, 56, 2, 30, "fonts/DancingScript-Regular.ttf", true, false, "#282828", "Love me like you do.", 1));
        pipLayouts.add(new LayoutDefinition(138, sectionDefList, textDefList, "drawable://2130837778", "drawable://2130837888", 540.0F, 700.0F, 6));

        sectionDefList = new ArrayList<>();
        textDefList = null;
        sectionDefList.add(new Frame(177, 43, 94, 129, false, null));
        sectionDefList.add(new Frame(135, 174, 137, 190, false, null));
        sectionDefList.add(new Frame(100, 364, 172, 122, false, null));
        sectionDefList.add(new Frame(274, 18, 139, 193, false, null));
        sectionDefList.add(new Frame(275, 213, 183, 131, false, null));
        sectionDefList.add(new Frame(275, 343, 146, 203, false, null));
        pipLayouts.add(new LayoutDefinition(139, sectionDefList, textDefList, "drawable://2130837779", "drawable://2130837889", 540.0F, 700.0F, 6));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(51, 106, 56, 56, false, null));
        sectionDefList.add(new Frame(111, 24, 94, 135, false, null));
        sectionDefList.add(new Frame(211, 89, 185, 137, false, null));
        sectionDefList.add(new Frame(40, 171, 143, 111, false, null));
        sectionDefList.add(new Frame(194, 238, 92, 118, false, null));
        sectionDefList.add(new Frame(306, 233, 200, 107, false, null));
        textDefList.add(new TextStyle(9, 613, 522, 81, 2, 30, "fonts/Courgette-Regular.ttf", false, false, "#9a0908", "I look at you and see the rest of\n" +
                "my life in front of my eyes.", 2));
        pipLayouts.add(new LayoutDefinition(140, sectionDefList, textDefList, "drawable://2130837780", "drawable://2130837890", 540.0F, 700.0F, 6));

        sectionDefList = new ArrayList<>();
        textDefList = new ArrayList<>();
        sectionDefList.add(new Frame(18, 93, 133, 133, false, null));
        sectionDefList.add(new Frame(204, 93, 320, 134, false, null));
        sectionDefList.add(new Frame(17, 256, 320, 134, false, null));
        sectionDefList.add(new Frame(17, 419, 135, 135, false, null));
        sectionDefList.add(new Frame(203, 419, 135, 135, false, null));
        sectionDefList.add(new Frame(391, 256, 134, 298, false, null));
        textDefList.add(new TextStyle(9, 584, 521, 96, 2, 30, "fonts/Courgette-Regular.ttf", true, false, "#445f78", "All, everything that I understand,\n" +
                "I only understand because I love.", 2));
        pipLayouts.add(new LayoutDefinition(141, sectionDefList, textDefList, "drawable://2130837781", "drawable://2130837891", 540.0F, 700.0F, 6));

        // Every default layout goes into this single category. mergeWithDefaults matches saved
        // layout categories by this name, so renaming it would stop saved custom layouts from
        // being merged in.
        appCategories.add(new LayoutDefinitionCategory("pip", pipLayouts));

        //******************************STICKERS***********************************//

        ArrayList<StickerCategory> categoryStickersList = new ArrayList<>();

        // The first category holds ten stickers, ids 487 to 496, and the other eleven categories
        // hold one sticker each. Each Sticker's second argument repeats the id of the
        // StickerCategory it is placed in.
        ArrayList<Sticker> stickersList = new ArrayList<>();
        stickersList.add(new Sticker(487, 10, "smiley sticker", "drawable://2130838006"));
        stickersList.add(new Sticker(488, 10, "smiley sticker", "drawable://2130838008"));
        stickersList.add(new Sticker(489, 10, "smiley sticker", "drawable://2130838009"));
        stickersList.add(new Sticker(490, 10, "smiley sticker", "drawable://2130838010"));
        stickersList.add(new Sticker(491, 10, "smiley sticker", "drawable://2130838011"));
        stickersList.add(new Sticker(492, 10, "smiley sticker", "drawable://2130838012"));
        stickersList.add(new Sticker(493, 10, "smiley sticker", "drawable://2130838013"));
        stickersList.add(new Sticker(494, 10, "smiley sticker", "drawable://2130838014"));
        stickersList.add(new Sticker(495, 10, "smiley sticker", "drawable://2130838015"));
        stickersList.add(new Sticker(496, 10, "smiley sticker", "drawable://2130838007"));
        // The smiley category, id 10, is added first, so the list is not in id order;
        // mergeWithDefaults matches sticker categories by name, not by id or position.
        categoryStickersList.add(new StickerCategory(10, "smiley sticker", stickersList, 2130837901));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(2, 1, "animal sticker", "drawable://2130837568"));
        categoryStickersList.add(new StickerCategory(1, "animal sticker", stickersList, 2130837892));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(56, 2, "chat sticker", "drawable://2130837595"));
        categoryStickersList.add(new StickerCategory(2, "chat sticker", stickersList, 2130837893));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(96, 3, "cool sticker", "drawable://2130837647"));
        categoryStickersList.add(new StickerCategory(3, "cool sticker", stickersList, 2130837894));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(141, 4, "cute sticker", "drawable://2130837656"));
        categoryStickersList.add(new StickerCategory(4, "cute sticker", stickersList, 2130837895));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(213, 5, "decorate sticker", "drawable://2130837669"));
        categoryStickersList.add(new StickerCategory(5, "decorate sticker", stickersList, 2130837896));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(277, 6, "doodle sticker", "drawable://2130837665"));
        categoryStickersList.add(new StickerCategory(6, "doodle sticker", stickersList, 2130837897));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(350, 7, "emotion sticker", "drawable://2130837692"));
        categoryStickersList.add(new StickerCategory(7, "emotion sticker", stickersList, 2130837898));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(409, 8, "hot sticker", "drawable://2130838022"));
        categoryStickersList.add(new StickerCategory(8, "hot sticker", stickersList, 2130837899));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(470, 9, "local sticker", "drawable://2130837839"));
        categoryStickersList.add(new StickerCategory(9, "local sticker", stickersList, 2130837900));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(564, 11, "text sticker", "drawable://2130838031"));
        categoryStickersList.add(new StickerCategory(11, "text sticker", stickersList, 2130837902));

        stickersList = new ArrayList<>();
        stickersList.add(new Sticker(644, 12, "weather sticker", "drawable://2130838039"));
        categoryStickersList.add(new StickerCategory(12, "weather sticker", stickersList, 2130837903));

        return new LayoutDefMain(appCategories, categoryStickersList);
    }

    private LayoutDefMain mergeWithDefaults(Context context, LayoutDefMain layoutMain)
    {
        LayoutDefMain layoutDefaultMain = createDefaultLayouts(context);
        ArrayList<LayoutDefinition> saveLayoutList = new ArrayList<>();
        for (int i = 0; i < layoutMain.layoutCategories.size(); i++)
        {
            LayoutDefinitionCategory saveCategory = (LayoutDefinitionCategory) layoutMain.layoutCategories.get(i);
            // Copies the category's layouts first, so built-in ones can be removed from the copy
            // while the inner loop walks the unchanged saved list.
            saveLayoutList.addAll(saveCategory.layouts);
            for (int j = 0; j < saveCategory.layouts.size(); j++)
            {
                LayoutDefinition saveLayout = saveCategory.layouts.get(j);
                if (saveLayout.imageUri.startsWith("drawable://"))
                {
                    // remove(Object) deletes the first element equal to this layout from the copy,
                    // leaving the saved category intact.
                    saveLayoutList.remove(saveLayout);
                }
            }
            // Only the first default category whose name matches receives the entries; break stops
            // the search there.
            for (int j = 0; j < layoutDefaultMain.layoutCategories.size(); j++)
            {
                LayoutDefinitionCategory defaultCategory = (LayoutDefinitionCategory) layoutDefaultMain.layoutCategories.get(j);
                if (defaultCategory.name.equals(((LayoutDefinitionCategory) layoutMain.layoutCategories.get(i)).name))
                {
                    // Inserting at index 0 puts user layouts ahead of the built-ins, in their
                    // saved order. Example: saved custom layouts A and B in "pip" give A, B, then
                    // the 24 built-in layouts.
                    defaultCategory.layouts.addAll(0, saveLayoutList);
                    break;
                }
            }
        }

        ArrayList<Sticker> saveStickersList = new ArrayList<>();
        for (int i = 0; i < layoutMain.stickerCategories.size(); i++)
        {
            // Cleared at the start of each category so stickers from one saved category do not
            // land in another; addAll copies the elements into its target, so clearing here does
            // not empty a list filled on an earlier pass.
            saveStickersList.clear();
            StickerCategory saveCategory = (StickerCategory) layoutMain.stickerCategories.get(i);
            // Works on a copy for the same reason as the layout loop: removals happen on the copy
            // while the saved list is iterated.
            saveStickersList.addAll(saveCategory.stickers);
            for (int j = 0; j < saveCategory.stickers.size(); j++)
            {
                Sticker saveSticker = saveCategory.stickers.get(j);
                if (saveSticker.imageUri.startsWith("drawable://"))
                {
                    saveStickersList.remove(saveSticker);
                }
            }
            // Records whether a default category took this category's stickers; if none did, the
            // saved category is kept as it was.
            boolean found = false;
            for (int j = 0; j < layoutDefaultMain.stickerCategories.size(); j++)
            {
                if (((StickerCategory) layoutDefaultMain.stickerCategories.get(j)).name.equals(((StickerCategory) layoutMain.stickerCategories.get(i)).name))
                {
                    ((StickerCategory) layoutDefaultMain.stickerCategories.get(j)).stickers.addAll(0, saveStickersList);
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                layoutDefaultMain.stickerCategories.add(layoutMain.stickerCategories.get(i));
            }
        }

        return layoutDefaultMain;
    }

    //get categories from file
    public synchronized LayoutDefMain loadLayouts(Context context)
    {
        // Stays null when the read fails in any way, which is what selects the defaults below.
        LayoutDefMain layoutDefMain = null;
        // Any failure here lands in the catch below. This includes a missing file on first launch,
        // a stream that no longer matches the classes, and a ClassCastException from the cast.
        // openFileInput and openFileOutput both use the app's private internal storage. Load
        // and save must use the same fileName to find each other's data.
        try (FileInputStream fis = context.openFileInput(fileName);
             ObjectInputStream is = new ObjectInputStream(fis))
        {
            // readObject rebuilds the whole graph at once, layouts and sticker categories
            // together.
            layoutDefMain = (LayoutDefMain) is.readObject();
        }
        catch (Exception e)
        {
            // Failures are only logged; the method goes on and still returns a usable object.
            e.printStackTrace();
        }

        // Nothing read gives the defaults; what was read is merged with the defaults once per
        // process, and returned as saved after that.
        if (layoutDefMain == null)
        {
            // A failed read also marks defaults as applied, so a later successful read in the same
            // process is returned without a merge. The save below then overwrites the file with
            // these defaults.
            defaultsApplied = true;
            layoutDefMain = createDefaultLayouts(context);
        }
        else if (!defaultsApplied)
        {
            // Set before merging so that only the first successful read in a process is merged.
            defaultsApplied = true;
            layoutDefMain = mergeWithDefaults(context, layoutDefMain);
        }
        // Written on every call, even when nothing changed, so the file holds what was last
        // returned. saveLayouts locks the same monitor, and Java monitors are reentrant, so this
        // nested call does not block.
        saveLayouts(context, layoutDefMain);
        return layoutDefMain;
    }

    /**
     * Loads through loadLayouts, then narrows the result in place. The file was already written
     * before filtering, so this call does not save the narrowed view; saving that object back
     * later would leave the file with only the matching layouts. This method is not synchronized,
     * so the filtering runs outside the lock.
     */
    public LayoutDefMain loadLayoutsByType(Context context, int type)
    {
        LayoutDefMain layoutDefMain = loadLayouts(context);
        // Only types 1 to 9 filter; any other value, such as 0 or 10, returns every layout.
        if (type > 0 && type < 10)
            filterByType(layoutDefMain, type);
        return layoutDefMain;
    }

    //save categories to file
    public synchronized void saveLayouts(Context context, LayoutDefMain layoutDefMain)
    {
        // MODE_PRIVATE replaces existing content instead of appending, so the file holds a single
        // object. Try-with-resources closes the object stream before the file stream.
        try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
             ObjectOutputStream os = new ObjectOutputStream(fos))
        {
            // Every object reachable from layoutDefMain must be Serializable; if one is not, the
            // NotSerializableException thrown is an IOException and lands in the catch below.
            os.writeObject(layoutDefMain);
        }
        catch (IOException e)
        {
            // Errors are logged and not reported, so the caller cannot tell whether the save
            // succeeded.
            e.printStackTrace();
        }
    }

    /**
     * Builds the twelve font asset paths on the first call and returns the same mutable list
     * afterwards, so changes made by one caller are seen by all later ones. The list covers every
     * font path used by the default text styles, plus two that no default uses.
     */
    public ArrayList getFontNames()
    {
        if (fontNames == null)
        {
            fontNames = new ArrayList();
            fontNames.add("fonts/Abel-Regular.ttf");
            fontNames.add("fonts/ComicSansMS3.ttf");
            fontNames.add("fonts/Constantia Bold Italic.ttf");
            fontNames.add("fonts/CooperHewitt-Book.otf");
            fontNames.add("fonts/DancingScript-Regular.ttf");
            fontNames.add("fonts/Monotype Corsiva.ttf");
            fontNames.add("fonts/GreatVibes-Regular.ttf");
            fontNames.add("fonts/BebasNeue Regular.otf");
            fontNames.add("fonts/Lobster_1.3.otf");
            fontNames.add("fonts/Lucian Schoenschrift CAT.ttf");
            fontNames.add("fonts/PoetsenOne-Regular.otf");
            fontNames.add("fonts/Courgette-Regular.ttf");
        }
        return fontNames;
    }
}
