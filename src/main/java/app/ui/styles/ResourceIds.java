/*
 * Gives named positions into fixed integer id arrays, one array per component style group, so code
 * reading resolved style values can pick an entry by a named constant instead of a bare number.
 * Each index constant is a compile-time int equal to the number at the end of its name. It only
 * has meaning together with the array that shares its prefix, as cardAttrIndex3 does with
 * cardAttrIds. The class declares only static final fields and no methods, so callers read them
 * directly. Positions and array contents must change together, because inserting or removing an id
 * moves every later entry.
 */
package app.ui.styles;

/**
 * Styleable attribute id arrays and the positions of single attributes within them.
 * Each {@code <name>AttrIndexN} constant is the position of an attribute in {@code <name>AttrIds}.
 */
public final class ResourceIds
{
        /**
         * The declaration order of these constants means nothing, since groups are interleaved.
         * Always pair a constant with its prefix's array: cardAttrIndex3 reads cardAttrIds[3],
         * which is 2130968663. The card constants span 0 through 16, while cardAttrIds holds 18
         * entries.
         */
        public static final int cardAttrIndex3 = 3;
        /**
         * toolbarAttrIndex37 reads toolbarAttrIds[37], which is 2130969355. That same id sits at
         * cardAttrIds[16], recyclerAttrIds[17], listAttrIds[21], snackbarAttrIds[0] and
         * motionAttrIds[55]. A shared id has a different position in each array, so a constant
         * from another group gives the wrong entry.
         */
        public static final int toolbarAttrIndex37 = 37;
        /**
         * recyclerAttrIndex20 is the last position of the 21-entry recyclerAttrIds, which holds
         * 2130969401. A larger recycler index would run past the end of the array.
         */
        public static final int recyclerAttrIndex20 = 20;
        /**
         * gridAttrIds has 11 entries, and the grid constants run from 0 to 10. gridAttrIndex2
         * selects 2130969034, and gridAttrIndex10 selects the last entry, 2130969217.
         */
        public static final int gridAttrIndex2 = 2;
        public static final int stepperAttrIndex3 = 3;
        public static final int motionAttrIndex3 = 3;
        public static final int motionAttrIndex57 = 57;
        public static final int cardAttrIndex4 = 4;
        /**
         * toolbarAttrIndex39 selects 2130969365, the entry right after the shared 2130969355 and
         * 2130969358 pair at positions 37 and 38.
         */
        public static final int toolbarAttrIndex39 = 39;
        public static final int gridAttrIndex3 = 3;
        public static final int stepperAttrIndex4 = 4;
        public static final int motionAttrIndex4 = 4;
        public static final int motionAttrIndex58 = 58;
        public static final int cardAttrIndex5 = 5;
        public static final int toolbarAttrIndex40 = 40;
        /**
         * searchViewAttrIds has three entries, so only positions 0 to 2 are valid. Its entries at
         * positions 1 and 2 are also dialogAttrIds[4] and dialogAttrIds[6].
         */
        public static final int searchViewAttrIndex0 = 0;
        public static final int gridAttrIndex4 = 4;
        public static final int stepperAttrIndex5 = 5;
        public static final int motionAttrIndex5 = 5;
        public static final int motionAttrIndex59 = 59;
        public static final int cardAttrIndex6 = 6;
        public static final int toolbarAttrIndex41 = 41;
        public static final int searchViewAttrIndex1 = 1;
        public static final int gridAttrIndex5 = 5;
        public static final int stepperAttrIndex6 = 6;
        public static final int motionAttrIndex6 = 6;
        public static final int motionAttrIndex60 = 60;
        public static final int cardAttrIndex7 = 7;
        public static final int searchViewAttrIndex2 = 2;
        public static final int gridAttrIndex6 = 6;
        public static final int stepperAttrIndex7 = 7;
        public static final int motionAttrIndex7 = 7;
        public static final int motionAttrIndex61 = 61;
        public static final int cardAttrIndex8 = 8;
        /**
         * dialogAttrIds has seven entries, and dialogAttrIndex0 through dialogAttrIndex6 name
         * every one of them. dialogAttrIndex0 reads 2130968722.
         */
        public static final int dialogAttrIndex0 = 0;
        public static final int gridAttrIndex7 = 7;
        public static final int motionAttrIndex8 = 8;
        public static final int motionAttrIndex62 = 62;
        public static final int cardAttrIndex9 = 9;
        public static final int dialogAttrIndex1 = 1;
        /**
         * textAppearanceAttrIndex1 reads 2130968865, not the first entry. Position 0 of
         * textAppearanceAttrIds holds 16843277.
         */
        public static final int textAppearanceAttrIndex1 = 1;
        public static final int gridAttrIndex8 = 8;
        /**
         * colorAttrIds has 26 entries that rise by one from 2130969417 to 2130969439 and then jump
         * to 2130969441. For N up to 22, colorAttrIndexN gives 2130969417+N; from 23 on it gives
         * 2130969418+N. So colorAttrIndex23 reads 2130969441, not 2130969440.
         */
        public static final int colorAttrIndex0 = 0;
        public static final int motionAttrIndex9 = 9;
        public static final int motionAttrIndex63 = 63;
        public static final int cardAttrIndex10 = 10;
        public static final int dialogAttrIndex2 = 2;
        public static final int textAppearanceAttrIndex2 = 2;
        public static final int gridAttrIndex9 = 9;
        public static final int colorAttrIndex1 = 1;
        public static final int motionAttrIndex10 = 10;
        public static final int motionAttrIndex64 = 64;
        public static final int cardAttrIndex11 = 11;
        public static final int dialogAttrIndex3 = 3;
        public static final int textAppearanceAttrIndex3 = 3;
        public static final int gridAttrIndex10 = 10;
        public static final int colorAttrIndex2 = 2;
        public static final int motionAttrIndex11 = 11;
        public static final int cardAttrIndex12 = 12;
        public static final int dialogAttrIndex4 = 4;
        public static final int textAppearanceAttrIndex4 = 4;
        public static final int colorAttrIndex3 = 3;
        public static final int motionAttrIndex12 = 12;
        /**
         * timePickerAttrIds[0] is 16842804, the same id found at toolbarAttrIds[0] and
         * tooltipAttrIds[0]. The three time picker constants cover positions 0 to 2.
         */
        public static final int timePickerAttrIndex0 = 0;
        public static final int cardAttrIndex13 = 13;
        public static final int dialogAttrIndex5 = 5;
        public static final int textAppearanceAttrIndex6 = 6;
        /**
         * listAttrIds has 23 entries. The list constants go up to 20, where listAttrIndex20 reads
         * 2130969217. The next two positions hold the shared 2130969355 and 2130969358 pair.
         */
        public static final int listAttrIndex0 = 0;
        public static final int colorAttrIndex4 = 4;
        public static final int motionAttrIndex13 = 13;
        public static final int timePickerAttrIndex1 = 1;
        public static final int cardAttrIndex14 = 14;
        public static final int dialogAttrIndex6 = 6;
        public static final int textAppearanceAttrIndex7 = 7;
        public static final int listAttrIndex1 = 1;
        public static final int colorAttrIndex5 = 5;
        public static final int motionAttrIndex14 = 14;
        public static final int timePickerAttrIndex2 = 2;
        public static final int cardAttrIndex15 = 15;
        public static final int textAppearanceAttrIndex8 = 8;
        public static final int listAttrIndex2 = 2;
        public static final int colorAttrIndex6 = 6;
        public static final int motionAttrIndex15 = 15;
        public static final int cardAttrIndex16 = 16;
        /**
         * drawerAttrIds has two entries, so drawerAttrIndex0 and drawerAttrIndex1 are its only
         * valid positions.
         */
        public static final int drawerAttrIndex0 = 0;
        public static final int textAppearanceAttrIndex9 = 9;
        public static final int listAttrIndex3 = 3;
        public static final int colorAttrIndex7 = 7;
        public static final int motionAttrIndex16 = 16;
        public static final int drawerAttrIndex1 = 1;
        public static final int listAttrIndex4 = 4;
        public static final int colorAttrIndex8 = 8;
        public static final int motionAttrIndex17 = 17;
        /**
         * toolbarAttrIds opens with seven ids from the smaller 1684xxxx range before the
         * 2130968723 block. toolbarAttrIndex0 through toolbarAttrIndex6 read those seven ids.
         */
        public static final int toolbarAttrIndex0 = 0;
        /**
         * bottomNavAttrIds has ten entries, covered by bottomNavAttrIndex0 to bottomNavAttrIndex9.
         * Position 9 holds 2130969057, the same id as gridAttrIds[8] and listAttrIds[19].
         */
        public static final int bottomNavAttrIndex0 = 0;
        public static final int listAttrIndex5 = 5;
        public static final int colorAttrIndex9 = 9;
        public static final int motionAttrIndex18 = 18;
        public static final int toolbarAttrIndex1 = 1;
        /**
         * tabLayoutAttrIds[1] is 2130969202, which is also the only entry of headerAttrIds. The
         * two constants still index different arrays.
         */
        public static final int tabLayoutAttrIndex0 = 0;
        public static final int bottomNavAttrIndex1 = 1;
        public static final int listAttrIndex6 = 6;
        public static final int colorAttrIndex10 = 10;
        public static final int motionAttrIndex19 = 19;
        public static final int toolbarAttrIndex2 = 2;
        public static final int tabLayoutAttrIndex1 = 1;
        public static final int bottomNavAttrIndex2 = 2;
        public static final int listAttrIndex7 = 7;
        public static final int colorAttrIndex11 = 11;
        public static final int motionAttrIndex20 = 20;
        public static final int toolbarAttrIndex3 = 3;
        public static final int tabLayoutAttrIndex2 = 2;
        public static final int bottomNavAttrIndex3 = 3;
        public static final int listAttrIndex8 = 8;
        public static final int colorAttrIndex12 = 12;
        public static final int motionAttrIndex21 = 21;
        public static final int toolbarAttrIndex4 = 4;
        public static final int bottomNavAttrIndex4 = 4;
        public static final int listAttrIndex9 = 9;
        public static final int colorAttrIndex13 = 13;
        public static final int motionAttrIndex22 = 22;
        public static final int toolbarAttrIndex5 = 5;
        /**
         * spinnerAttrIds[0] is 2130968661, the same id as the only entry of switchAttrIds. So
         * spinnerAttrIndex0 and switchAttrIndex0 both read that id, each from its own array.
         */
        public static final int spinnerAttrIndex0 = 0;
        public static final int bottomNavAttrIndex5 = 5;
        public static final int listAttrIndex10 = 10;
        public static final int colorAttrIndex14 = 14;
        public static final int motionAttrIndex23 = 23;
        public static final int toolbarAttrIndex6 = 6;
        public static final int spinnerAttrIndex1 = 1;
        public static final int bottomNavAttrIndex6 = 6;
        public static final int listAttrIndex11 = 11;
        public static final int colorAttrIndex15 = 15;
        public static final int motionAttrIndex24 = 24;
        public static final int toolbarAttrIndex7 = 7;
        public static final int bottomNavAttrIndex7 = 7;
        public static final int listAttrIndex12 = 12;
        public static final int colorAttrIndex16 = 16;
        public static final int motionAttrIndex25 = 25;
        public static final int toolbarAttrIndex8 = 8;
        public static final int switchAttrIndex0 = 0;
        public static final int bottomNavAttrIndex8 = 8;
        public static final int listAttrIndex13 = 13;
        public static final int colorAttrIndex17 = 17;
        public static final int motionAttrIndex26 = 26;
        public static final int toolbarAttrIndex9 = 9;
        public static final int bottomNavAttrIndex9 = 9;
        public static final int listAttrIndex14 = 14;
        public static final int colorAttrIndex18 = 18;
        public static final int motionAttrIndex27 = 27;
        public static final int toolbarAttrIndex10 = 10;
        /**
         * sliderAttrIds has two entries, so sliderAttrIndex0 and sliderAttrIndex1 are its only
         * valid positions.
         */
        public static final int sliderAttrIndex0 = 0;
        public static final int listAttrIndex15 = 15;
        public static final int colorAttrIndex19 = 19;
        public static final int motionAttrIndex28 = 28;
        public static final int toolbarAttrIndex11 = 11;
        public static final int sliderAttrIndex1 = 1;
        /**
         * badgeAttrIds and fabAttrIds list the same two ids in the same order, so badgeAttrIndexN
         * and fabAttrIndexN have equal values. Each should still be used with the array of its own
         * prefix.
         */
        public static final int badgeAttrIndex0 = 0;
        public static final int listAttrIndex16 = 16;
        public static final int colorAttrIndex20 = 20;
        public static final int motionAttrIndex29 = 29;
        /**
         * themeAttrIndex0 reads 16842964, the id that also opens recyclerAttrIds and listAttrIds.
         * themeAttrIds has eight entries, covered by positions 0 to 7.
         */
        public static final int themeAttrIndex0 = 0;
        public static final int toolbarAttrIndex12 = 12;
        public static final int badgeAttrIndex1 = 1;
        public static final int listAttrIndex17 = 17;
        public static final int colorAttrIndex21 = 21;
        public static final int motionAttrIndex30 = 30;
        public static final int themeAttrIndex1 = 1;
        public static final int toolbarAttrIndex13 = 13;
        /**
         * menuAttrIds has three entries; menuAttrIndex2 reads the last one, 2130968983.
         */
        public static final int menuAttrIndex0 = 0;
        public static final int listAttrIndex18 = 18;
        public static final int colorAttrIndex22 = 22;
        public static final int motionAttrIndex31 = 31;
        public static final int themeAttrIndex2 = 2;
        public static final int toolbarAttrIndex14 = 14;
        public static final int menuAttrIndex1 = 1;
        public static final int fabAttrIndex0 = 0;
        public static final int listAttrIndex19 = 19;
        public static final int colorAttrIndex23 = 23;
        public static final int motionAttrIndex32 = 32;
        public static final int themeAttrIndex3 = 3;
        public static final int toolbarAttrIndex15 = 15;
        public static final int menuAttrIndex2 = 2;
        public static final int fabAttrIndex1 = 1;
        public static final int listAttrIndex20 = 20;
        public static final int colorAttrIndex24 = 24;
        public static final int motionAttrIndex33 = 33;
        public static final int themeAttrIndex4 = 4;
        public static final int toolbarAttrIndex16 = 16;
        public static final int colorAttrIndex25 = 25;
        public static final int motionAttrIndex34 = 34;
        public static final int themeAttrIndex5 = 5;
        public static final int toolbarAttrIndex17 = 17;
        /**
         * progressAttrIds holds a single id, so index 0 is its only valid position. The same holds
         * for the chip, ripple, header, footer and panel arrays.
         */
        public static final int progressAttrIndex0 = 0;
        public static final int snackbarAttrIndex0 = 0;
        public static final int headerAttrIndex0 = 0;
        public static final int motionAttrIndex35 = 35;
        public static final int themeAttrIndex6 = 6;
        public static final int toolbarAttrIndex18 = 18;
        public static final int snackbarAttrIndex1 = 1;
        /**
         * dividerAttrIds has 16 entries. The first twelve are 1684xxxx ids and the last four are
         * 2130968971, 2130968980, 2130969449 and 2130969477.
         */
        public static final int dividerAttrIndex0 = 0;
        public static final int motionAttrIndex36 = 36;
        public static final int themeAttrIndex7 = 7;
        public static final int toolbarAttrIndex19 = 19;
        public static final int recyclerAttrIndex0 = 0;
        public static final int footerAttrIndex0 = 0;
        public static final int dividerAttrIndex1 = 1;
        public static final int motionAttrIndex37 = 37;
        public static final int toolbarAttrIndex20 = 20;
        public static final int recyclerAttrIndex1 = 1;
        /**
         * imageViewAttrIds and tooltipAttrIds share their last two ids, 16844159 and 2130969137,
         * at positions 1 and 2 in both.
         */
        public static final int imageViewAttrIndex0 = 0;
        public static final int dividerAttrIndex2 = 2;
        public static final int motionAttrIndex38 = 38;
        public static final int shadowAttrIndex0 = 0;
        public static final int toolbarAttrIndex21 = 21;
        public static final int recyclerAttrIndex2 = 2;
        public static final int imageViewAttrIndex1 = 1;
        public static final int panelAttrIndex0 = 0;
        public static final int dividerAttrIndex3 = 3;
        public static final int motionAttrIndex39 = 39;
        public static final int shadowAttrIndex1 = 1;
        public static final int toolbarAttrIndex22 = 22;
        public static final int recyclerAttrIndex3 = 3;
        public static final int imageViewAttrIndex2 = 2;
        public static final int dividerAttrIndex4 = 4;
        public static final int motionAttrIndex40 = 40;
        public static final int toolbarAttrIndex23 = 23;
        public static final int recyclerAttrIndex4 = 4;
        /**
         * chipGroupAttrIds has ten entries, with values from 2130968820 to 2130968830 except
         * 2130968825. That gap shifts later positions: chipGroupAttrIndex5 reads 2130968826, not
         * 2130968825.
         */
        public static final int chipGroupAttrIndex0 = 0;
        public static final int dividerAttrIndex5 = 5;
        public static final int motionAttrIndex41 = 41;
        /**
         * buttonAttrIds has seven entries, covered by buttonAttrIndex0 through buttonAttrIndex6.
         * buttonAttrIndex6 reads 2130969561.
         */
        public static final int buttonAttrIndex0 = 0;
        public static final int toolbarAttrIndex24 = 24;
        public static final int recyclerAttrIndex5 = 5;
        public static final int tooltipAttrIndex0 = 0;
        public static final int chipGroupAttrIndex1 = 1;
        public static final int dividerAttrIndex6 = 6;
        public static final int motionAttrIndex42 = 42;
        public static final int buttonAttrIndex1 = 1;
        public static final int toolbarAttrIndex25 = 25;
        public static final int recyclerAttrIndex6 = 6;
        public static final int tooltipAttrIndex1 = 1;
        public static final int chipGroupAttrIndex2 = 2;
        public static final int dividerAttrIndex7 = 7;
        public static final int motionAttrIndex43 = 43;
        public static final int buttonAttrIndex2 = 2;
        public static final int toolbarAttrIndex26 = 26;
        public static final int recyclerAttrIndex7 = 7;
        public static final int tooltipAttrIndex2 = 2;
        public static final int chipGroupAttrIndex3 = 3;
        public static final int dividerAttrIndex8 = 8;
        public static final int motionAttrIndex44 = 44;
        public static final int buttonAttrIndex3 = 3;
        public static final int toolbarAttrIndex27 = 27;
        public static final int recyclerAttrIndex8 = 8;
        public static final int chipGroupAttrIndex4 = 4;
        public static final int dividerAttrIndex9 = 9;
        public static final int motionAttrIndex45 = 45;
        public static final int buttonAttrIndex4 = 4;
        public static final int toolbarAttrIndex28 = 28;
        public static final int recyclerAttrIndex9 = 9;
        /**
         * expandableAttrIds has two entries; expandableAttrIndex1 reads 2130969059.
         */
        public static final int expandableAttrIndex0 = 0;
        public static final int chipGroupAttrIndex5 = 5;
        public static final int dividerAttrIndex10 = 10;
        public static final int motionAttrIndex46 = 46;
        public static final int buttonAttrIndex5 = 5;
        public static final int toolbarAttrIndex29 = 29;
        public static final int recyclerAttrIndex10 = 10;
        public static final int expandableAttrIndex1 = 1;
        public static final int chipGroupAttrIndex6 = 6;
        /**
         * dividerAttrIndex12 reads 2130968971, the first non-1684xxxx id in dividerAttrIds.
         */
        public static final int dividerAttrIndex12 = 12;
        public static final int motionAttrIndex47 = 47;
        public static final int buttonAttrIndex6 = 6;
        public static final int toolbarAttrIndex30 = 30;
        public static final int recyclerAttrIndex11 = 11;
        public static final int chipGroupAttrIndex7 = 7;
        /**
         * dividerAttrIndex14 reads 2130969449, the next-to-last entry of the 16-entry
         * dividerAttrIds.
         */
        public static final int dividerAttrIndex14 = 14;
        public static final int motionAttrIndex48 = 48;
        public static final int toolbarAttrIndex31 = 31;
        public static final int recyclerAttrIndex12 = 12;
        /**
         * carouselAttrIds has three entries, covered by positions 0 to 2; carouselAttrIndex2 reads
         * 2130969501.
         */
        public static final int carouselAttrIndex0 = 0;
        public static final int chipGroupAttrIndex8 = 8;
        public static final int motionAttrIndex49 = 49;
        public static final int chipAttrIndex0 = 0;
        public static final int toolbarAttrIndex32 = 32;
        public static final int recyclerAttrIndex13 = 13;
        public static final int carouselAttrIndex1 = 1;
        public static final int chipGroupAttrIndex9 = 9;
        public static final int rippleAttrIndex0 = 0;
        public static final int motionAttrIndex50 = 50;
        public static final int toolbarAttrIndex33 = 33;
        public static final int recyclerAttrIndex14 = 14;
        public static final int carouselAttrIndex2 = 2;
        public static final int motionAttrIndex51 = 51;
        /**
         * cardAttrIndex0 reads 16843039. The same id is at toolbarAttrIds[4], listAttrIds[2],
         * stepperAttrIds[0] and motionAttrIds[2].
         */
        public static final int cardAttrIndex0 = 0;
        public static final int toolbarAttrIndex34 = 34;
        public static final int recyclerAttrIndex15 = 15;
        /**
         * stepperAttrIds has eight entries, covered by stepperAttrIndex0 through
         * stepperAttrIndex7; position 7 holds 2130969208.
         */
        public static final int stepperAttrIndex0 = 0;
        /**
         * motionAttrIds is the largest array, with 65 entries at positions 0 to 64. Its first five
         * entries are the smaller 1684xxxx ids, so motionAttrIndex5 is the first to reach the
         * 2130968678 block.
         */
        public static final int motionAttrIndex0 = 0;
        public static final int motionAttrIndex52 = 52;
        public static final int cardAttrIndex1 = 1;
        public static final int toolbarAttrIndex35 = 35;
        public static final int recyclerAttrIndex16 = 16;
        public static final int gridAttrIndex0 = 0;
        public static final int stepperAttrIndex1 = 1;
        public static final int motionAttrIndex1 = 1;
        public static final int motionAttrIndex53 = 53;
        public static final int cardAttrIndex2 = 2;
        public static final int toolbarAttrIndex36 = 36;
        public static final int recyclerAttrIndex19 = 19;
        public static final int gridAttrIndex1 = 1;
        public static final int stepperAttrIndex2 = 2;
        public static final int motionAttrIndex2 = 2;
        /**
         * motionAttrIndex54 reads 2130969311. Positions 55 and 56 hold the shared 2130969355 and
         * 2130969358 pair before motionAttrIndex57 reads 2130969386.
         */
        public static final int motionAttrIndex54 = 54;

    /**
     * Every array lists its ids in ascending numeric order. Keep that order when adding an id, and
     * raise every index constant of that group that sits at or after the new position.
     */
    public static final int[] themeAttrIds = {16842964, 16843919, 16844096, 2130968903, 2130968924, 2130969134, 2130969135, 2130969398};
    public static final int[] shadowAttrIds = {2130969132, 2130969133};
    public static final int[] buttonAttrIds = {2130968644, 2130968654, 2130968656, 2130969006, 2130969210, 2130969261, 2130969561};
    public static final int[] chipAttrIds = {2130969037};
    /**
     * cardAttrIds has 18 entries, and the shared 2130969355 and 2130969358 pair sits at positions
     * 16 and 17.
     */
    public static final int[] cardAttrIds = {16843039, 16843840, 2130968652, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130968986, 2130969272, 2130969274, 2130969275, 2130969278, 2130969355, 2130969358};
    /**
     * toolbarAttrIds has 42 entries, so toolbarAttrIndex41 reads the last one, 2130969478.
     */
    public static final int[] toolbarAttrIds = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968723, 2130968724, 2130968727, 2130968728, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968745, 2130968746, 2130968747, 2130968749, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968915, 2130968997, 2130969010, 2130969015, 2130969330, 2130969355, 2130969358, 2130969365, 2130969474, 2130969478};
    public static final int[] dialogAttrIds = {2130968722, 2130968741, 2130968742, 2130968743, 2130969352, 2130969371, 2130969372};
    public static final int[] drawerAttrIds = {2130968754, 2130968757};
    public static final int[] tabLayoutAttrIds = {2130968755, 2130969202, 2130969353};
    public static final int[] spinnerAttrIds = {2130968661, 2130968662};
    /**
     * switchAttrIds is a separate one-entry array even though its only id equals
     * spinnerAttrIds[0]; index 0 is its only valid position.
     */
    public static final int[] switchAttrIds = {2130968661};
    public static final int[] sliderAttrIds = {2130969051, 2130969138};
    public static final int[] menuAttrIds = {16843017, 16843264, 2130968983};
    public static final int[] progressAttrIds = {16843296};
    /**
     * recyclerAttrIds has 21 entries. Positions 1 to 4 hold 16843191 through 16843194, the same
     * four ids that open bottomNavAttrIds.
     */
    public static final int[] recyclerAttrIds = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968825, 2130968903, 2130969008, 2130969011, 2130969013, 2130969014, 2130969016, 2130969017, 2130969330, 2130969355, 2130969358, 2130969400, 2130969401};
    public static final int[] searchViewAttrIds = {2130968721, 2130969352, 2130969372};
    public static final int[] textAppearanceAttrIds = {16843277, 2130968865, 2130968866, 2130968867, 2130968868, 2130969260, 2130969320, 2130969582, 2130969583, 2130969584};
    public static final int[] bottomNavAttrIds = {16843191, 16843192, 16843193, 16843194, 2130969035, 2130969044, 2130969045, 2130969052, 2130969053, 2130969057};
    public static final int[] badgeAttrIds = {2130968702, 2130969558};
    /**
     * fabAttrIds is its own array object, although its contents equal badgeAttrIds.
     */
    public static final int[] fabAttrIds = {2130968702, 2130969558};
    public static final int[] snackbarAttrIds = {2130969355, 2130969358};
    public static final int[] imageViewAttrIds = {16843958, 16844159, 2130969137};
    public static final int[] tooltipAttrIds = {16842804, 16844159, 2130969137};
    public static final int[] expandableAttrIds = {2130968756, 2130969059};
    public static final int[] carouselAttrIds = {2130969254, 2130969405, 2130969501};
    public static final int[] gridAttrIds = {2130968652, 2130968903, 2130969034, 2130969039, 2130969040, 2130969043, 2130969055, 2130969056, 2130969057, 2130969063, 2130969217};
    /**
     * listAttrIds has 23 entries, so positions 0 to 22 are valid; position 20 holds 2130969217,
     * which is also gridAttrIds[10].
     */
    public static final int[] listAttrIds = {16842964, 16842973, 16843039, 2130968903, 2130968990, 2130969034, 2130969036, 2130969038, 2130969039, 2130969040, 2130969041, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969054, 2130969057, 2130969217, 2130969355, 2130969358};
    public static final int[] headerAttrIds = {2130969202};
    public static final int[] footerAttrIds = {2130969031};
    public static final int[] panelAttrIds = {2130968668};
    public static final int[] chipGroupAttrIds = {2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830};
    public static final int[] stepperAttrIds = {16843039, 2130968612, 2130968628, 2130968649, 2130968652, 2130968653, 2130968903, 2130969208};
    /**
     * colorAttrIds has 26 entries, and 2130969440 is the one value it skips within its range.
     */
    public static final int[] colorAttrIds = {2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969441, 2130969442, 2130969443};
    /**
     * dividerAttrIds has 16 entries, so positions 0 to 15 are valid.
     */
    public static final int[] dividerAttrIds = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968971, 2130968980, 2130969449, 2130969477};
    public static final int[] rippleAttrIds = {2130969475};
    /**
     * motionAttrIds has 65 entries, so motionAttrIndex64 reads its last id, 2130969411.
     */
    public static final int[] motionAttrIds = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968925, 2130968992, 2130968993, 2130968994, 2130968995, 2130969000, 2130969001, 2130969002, 2130969003, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969301, 2130969302, 2130969303, 2130969309, 2130969310, 2130969311, 2130969355, 2130969358, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969409, 2130969410, 2130969411};
    /**
     * timePickerAttrIds has three entries. Its last two, 2130968913 and 2130968914, appear in no
     * other array here.
     */
    public static final int[] timePickerAttrIds = {16842804, 2130968913, 2130968914};
}
