/*
 * Pairs attribute-id arrays with int index constants in the layout of Android's styleable tables.
 * Each int[] lists attribute ids in ascending order, a TypedArray obtained for that array has one
 * slot per entry, and an index constant picks a slot by zero-based position. The index constants
 * are compile-time constants that Java copies into each reading class, so a change takes effect
 * only after callers recompile. The arrays are ordinary static objects read from this class at run
 * time. An index has meaning only against the array it counts in.
 */
package com.google.android.material;

public final class R$styleable {
    /**
     * Index values run from 0 to 64 and repeat freely, since each counts slots in its own array.
     * For example, 19 is a real slot in the 42-entry bbaëhser and the 65-entry hnnhbetm, but lies
     * past the end of the 18-entry mkkkts.
     */
    public static final int aamne = 19;
    public static final int aarëa = 2;
    public static final int ab = 6;
    public static final int abamnmtsë = 9;
    public static final int aekktës = 10;
    public static final int aerhhbat = 36;
    public static final int aeëëbss = 0;
    public static final int ahasaehe = 1;
    public static final int anmnëbe = 4;
    public static final int anë = 1;
    public static final int astkketët = 5;
    public static final int asëmr = 4;
    public static final int at = 12;
    public static final int ata = 33;
    /**
     * Values from 42 upward, such as 44 here, exceed the 42 entries of bbaëhser, the largest array
     * after hnnhbetm, so among these arrays only hnnhbetm has a slot at that position.
     */
    public static final int atrk = 44;
    public static final int aë = 16;
    public static final int aëëtsbkë = 50;
    public static final int aëëtëkr = 2;
    public static final int bab = 35;
    public static final int bakask = 2;
    public static final int bakkëkmë = 1;
    public static final int bbërrrakh = 2;
    public static final int beseetem = 9;
    public static final int bk = 22;
    public static final int bkësbtrrh = 62;
    public static final int bkëë = 20;
    public static final int bmbhks = 17;
    public static final int bn = 9;
    public static final int bnkk = 2;
    public static final int bnrëaa = 14;
    public static final int bnrër = 18;
    public static final int bnëatatëë = 29;
    public static final int brmnettë = 1;
    public static final int brrtëtsmë = 52;
    public static final int bsbat = 4;
    public static final int bskm = 4;
    /**
     * Many constants hold 0. Each refers to the first entry of its own array, and 0 is the only
     * valid index for the single-entry arrays ëtnëk, ëkk, mbkt, bt and eëhtë.
     */
    public static final int bsn = 0;
    public static final int bssn = 0;
    public static final int bsënëa = 15;
    public static final int bthmë = 10;
    public static final int bëaa = 58;
    public static final int bënrbmërm = 3;
    public static final int bërbehn = 6;
    public static final int bëte = 3;
    public static final int eaëtëb = 19;
    public static final int eb = 2;
    public static final int ebhr = 33;
    public static final int ebnëbh = 8;
    public static final int ehhn = 24;
    public static final int emënrek = 5;
    public static final int er = 10;
    public static final int esëër = 25;
    public static final int etabentë = 1;
    public static final int eëaëennt = 14;
    public static final int eëbëëë = 13;
    public static final int eëh = 0;
    public static final int eëk = 9;
    public static final int eëkeeb = 25;
    public static final int eënbk = 0;
    public static final int eërh = 32;
    public static final int eërmaa = 12;
    public static final int eëtsrbam = 9;
    public static final int hamaëtsmh = 22;
    public static final int hasnkkëe = 6;
    public static final int hbantk = 14;
    public static final int hbknnbha = 1;
    public static final int hbëmkekë = 11;
    public static final int hekëëb = 16;
    public static final int herë = 35;
    public static final int heëë = 3;
    public static final int hhtë = 1;
    public static final int hknr = 0;
    public static final int hmsstërm = 7;
    public static final int hratttë = 54;
    public static final int hrrskk = 6;
    public static final int hs = 31;
    public static final int hsmekëëks = 63;
    public static final int htbëmsr = 51;
    /**
     * Equal values, such as hë and bn both 9, do not imply the same attribute. Slot 9 is
     * 2130968969 in hbabbe but 2130968753 in bbaëhser.
     */
    public static final int hë = 9;
    public static final int hëahnt = 2;
    public static final int hëe = 17;
    public static final int hëem = 46;
    public static final int hëkk = 5;
    public static final int hërtënhrb = 25;
    public static final int hës = 48;
    public static final int hëtëke = 10;
    public static final int ka = 2;
    public static final int kaëba = 53;
    public static final int kens = 5;
    public static final int khrtase = 2;
    public static final int khtm = 5;
    public static final int kkekt = 7;
    public static final int kmmrkraë = 13;
    public static final int kmrë = 1;
    public static final int kmëmsës = 12;
    public static final int kr = 6;
    public static final int krbssnë = 2;
    public static final int krshënmm = 4;
    public static final int kshkmhëk = 14;
    public static final int ktëah = 5;
    public static final int kënmaa = 15;
    public static final int kënmrëbb = 23;
    public static final int këëhn = 42;
    public static final int masbëh = 0;
    public static final int maëm = 0;
    public static final int maëëa = 39;
    public static final int mhsarn = 8;
    public static final int mhëre = 7;
    public static final int mhëëënkrk = 24;
    public static final int lannovel = 15;
    public static final int mm = 49;
    public static final int mrrëas = 23;
    public static final int mrëhs = 7;
    public static final int msk = 2;
    public static final int mtëkëbë = 0;
    public static final int më = 1;
    public static final int mëhsmbbeë = 37;
    public static final int mëkrbkr = 0;
    public static final int mëmneëtkë = 26;
    public static final int mëmët = 3;
    public static final int mën = 3;
    public static final int mënkam = 20;
    public static final int mësa = 2;
    public static final int mëëtëems = 4;
    public static final int mëëë = 31;
    public static final int mëëëasaët = 1;
    public static final int mëëës = 8;
    public static final int naatëna = 32;
    public static final int nahkraë = 8;
    public static final int namëtkë = 0;
    public static final int nbsrbërt = 1;
    public static final int ne = 24;
    public static final int nee = 5;
    public static final int nk = 6;
    public static final int nmbrms = 12;
    public static final int nmh = 2;
    public static final int nmk = 2;
    public static final int nn = 6;
    public static final int nnban = 16;
    public static final int nnbh = 0;
    public static final int nnrësbrnh = 30;
    public static final int nrmënë = 1;
    public static final int nrë = 27;
    public static final int nsa = 57;
    public static final int ntm = 8;
    public static final int ntët = 29;
    public static final int nëkaba = 41;
    public static final int nërmeëbëh = 39;
    public static final int nës = 28;
    public static final int ranttkkë = 5;
    public static final int rbkëb = 1;
    public static final int rbëët = 0;
    public static final int rekekb = 1;
    public static final int rhbhkmëet = 13;
    public static final int rhhëëhë = 0;
    public static final int rhmkmëteh = 6;
    public static final int rhsnksehs = 8;
    public static final int rhënë = 21;
    public static final int rhësëbëëm = 3;
    public static final int rm = 14;
    public static final int rnmr = 1;
    public static final int rntame = 5;
    public static final int rsrrkn = 3;
    public static final int rëhtëmk = 23;
    public static final int rëmraëse = 3;
    public static final int rëts = 18;
    public static final int sa = 1;
    public static final int saesmësn = 0;
    public static final int saettëmr = 8;
    public static final int sbanebnb = 1;
    public static final int sen = 0;
    public static final int shb = 21;
    public static final int shmss = 7;
    public static final int sk = 4;
    public static final int skerbne = 8;
    public static final int skëtatnëh = 34;
    public static final int sm = 10;
    public static final int smarnba = 0;
    public static final int smëëmb = 2;
    public static final int snb = 26;
    public static final int snrtmaakb = 3;
    public static final int së = 12;
    public static final int sëbëbëraë = 2;
    public static final int sëëbmt = 36;
    public static final int sëësëaë = 20;
    public static final int sëëëeën = 9;
    public static final int taaësnësë = 0;
    public static final int temnne = 2;
    public static final int terkë = 2;
    public static final int tesae = 1;
    public static final int tm = 38;
    public static final int tmketëëër = 6;
    public static final int tmn = 5;
    public static final int tneë = 8;
    public static final int tnmnns = 7;
    public static final int tnnmm = 11;
    public static final int tsëmaeëab = 16;
    public static final int ttknbksë = 1;
    public static final int ttëba = 0;
    public static final int të = 15;
    public static final int tënëmëm = 7;
    public static final int tër = 0;
    public static final int tëë = 15;
    public static final int ëa = 13;
    public static final int ëaëkeë = 0;
    public static final int ëbakëëm = 40;
    public static final int ëbbterkh = 43;
    public static final int ëbttb = 0;
    public static final int ëekëb = 7;
    public static final int ëenabëëae = 1;
    public static final int ëenssb = 20;
    public static final int ëeëamë = 4;
    /**
     * 64 is the largest index here and the last slot of the 65-entry hnnhbetm, holding 2130970098;
     * any index above 64 would exceed every array in this class.
     */
    public static final int ëhr = 64;
    public static final int ëhrnsanë = 0;
    public static final int ëhëa = 37;
    public static final int ëhëab = 18;
    public static final int ëhëëaërt = 0;
    public static final int ëhëëk = 40;
    public static final int ëk = 47;
    public static final int ëksë = 21;
    public static final int ëkëna = 4;
    public static final int ëm = 6;
    public static final int ëmahënë = 11;
    public static final int ëmamkthmh = 61;
    public static final int ëmmnrnaë = 5;
    public static final int ëmmë = 1;
    public static final int ëmrsër = 45;
    public static final int ëmsknhëtk = 30;
    public static final int ëmsmeee = 4;
    public static final int ëmëah = 12;
    public static final int ën = 6;
    public static final int ënk = 4;
    public static final int ënkaesëhh = 27;
    public static final int ënkm = 19;
    public static final int ënranhn = 1;
    public static final int ënrëab = 1;
    public static final int ënënkkn = 60;
    public static final int ënëëh = 1;
    public static final int ër = 22;
    public static final int ërhëa = 14;
    public static final int ërnhë = 11;
    public static final int ërs = 34;
    public static final int ërsë = 19;
    public static final int ërtrnëbs = 4;
    public static final int ërëb = 7;
    public static final int ërëë = 0;
    public static final int ësrn = 6;
    public static final int ëstnbëëaa = 0;
    public static final int ësëbstm = 17;
    public static final int ëteëses = 3;
    public static final int ëthstëëk = 28;
    public static final int ëtmnrsrnn = 59;
    public static final int ëtmëëke = 9;
    public static final int ëtnëbsart = 0;
    public static final int ëë = 41;
    public static final int ëëbërbt = 13;
    public static final int ëëhëbemëh = 7;
    public static final int ëëkbëtm = 0;
    public static final int ëëkk = 3;
    public static final int ëëmhë = 3;
    public static final int ëëmrh = 1;
    public static final int ëërrëmemm = 2;
    public static final int ëërsa = 1;
    public static final int ëësekr = 10;
    public static final int ëëseët = 0;
    public static final int ëëtsksëha = 0;
    public static final int ëëëbr = 11;
    public static final int ëëëe = 9;
    public static final int ëëëën = 16;
    /**
     * Each array below is sorted ascending, and slot numbers follow that order. Inserting an id
     * anywhere but the end moves every later entry up one, so existing index constants for those
     * entries would then name the wrong slot.
     */
    public static final int[] ëëhtës = new int[]{2130969303, 2130969304};
    /**
     * Like ëëhtës above, hënëmes is an int[] here while the same name is a single int id in
     * R$attr, R$color and other sibling classes.
     */
    public static final int[] hënëmes = new int[]{2130968660, 2130968670, 2130968672, 2130969074, 2130969382,
            2130969476, 2130970229};
    /**
     * In this 18-entry array, the pair 2130969979 and 2130969982 fills slots 16 and 17. The same
     * pair sits at 37–38 in bbaëhser, 17–18 in hbabbe, 55–56 in hnnhbetm and 0–1 in mhnsnanta, so
     * one attribute id has a different index in each array that lists it.
     */
    public static final int[] mkkkts = new int[]{16843039, 16843840, 2130968668, 2130968679, 2130968680,
            2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130969054, 2130969488,
            2130969490, 2130969491, 2130969494, 2130969979, 2130969982};
    /**
     * bbaëhser has 42 entries, slots 0 to 41. Its first seven ids, 16842804 up to 16843237, are
     * smaller than every id in R$attr (lowest 2130968645), so they are not among that class's
     * attributes.
     */
    public static final int[] bbaëhser = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968749, 2130968750, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758,
            2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968771,
            2130968772, 2130968773, 2130968775, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788,
            2130968789, 2130968790, 2130968983, 2130969065, 2130969079, 2130969087, 2130969952, 2130969979,
            2130969982, 2130969989, 2130970160, 2130970164};
    public static final int[] nkëanak = new int[]{2130968748, 2130968767, 2130968768, 2130968769, 2130969977,
            2130969995, 2130969996};
    public static final int[] mëë = new int[]{2130968780, 2130968783};
    /**
     * A three-entry array like ëb accepts only indices 0, 1 and 2; index 2 reads the slot for
     * 2130969978.
     */
    public static final int[] ëb = new int[]{2130968781, 2130969374, 2130969978};
    public static final int[] ëës = new int[]{2130968677, 2130968678};
    /**
     * eëhtë holds only the first id of ëës, 2130968677, so index 0 names the same attribute in
     * both, while index 1 exists only in ëës.
     */
    public static final int[] eëhtë = new int[]{2130968677};
    public static final int[] an = new int[]{2130969128, 2130969311};
    public static final int[] nak = new int[]{16843017, 16843264, 2130969051};
    public static final int[] ëtnëk = new int[]{16843296};
    /**
     * hbabbe has 21 entries, slots 0 to 20. Its first six ids lie below the R$attr range, and
     * 2130969952, at slot 16, is also slot 36 of bbaëhser.
     */
    public static final int[] hbabbe = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968668, 2130968669, 2130968888, 2130968969, 2130969076, 2130969080, 2130969081, 2130969086,
            2130969088, 2130969089, 2130969952, 2130969979, 2130969982, 2130970087, 2130970088};
    public static final int[] ehëënën = new int[]{2130968747, 2130969977, 2130969996};
    /**
     * Slot 5 here holds 2130969437, the same value as R$attr.hë.
     */
    public static final int[] ekëbsrast = new int[]{16843277, 2130968913, 2130968914, 2130968915, 2130968916,
            2130969437, 2130969942, 2130970249, 2130970250, 2130970251};
    public static final int[] tsk = new int[]{16843191, 16843192, 16843193, 16843194, 2130969112, 2130969121,
            2130969122, 2130969129, 2130969130, 2130969134};
    public static final int[] ëaë = new int[]{2130968717, 2130970227};
    /**
     * nasa lists the same two ids as ëaë in the same order, so an index valid for one picks the
     * same attribute in the other.
     */
    public static final int[] nasa = new int[]{2130968717, 2130970227};
    public static final int[] mhnsnanta = new int[]{2130969979, 2130969982};
    public static final int[] rt = new int[]{16843958, 16844159, 2130969310};
    /**
     * trnmrkeëë differs from rt only in slot 0 (16842804 instead of 16843958); slots 1 and 2 hold
     * the same ids in both.
     */
    public static final int[] trnmrkeëë = new int[]{16842804, 16844159, 2130969310};
    public static final int[] kmeebbkb = new int[]{2130969431, 2130970092, 2130970186};
    public static final int[] mbkt = new int[]{2130969374};
    public static final int[] bt = new int[]{2130968684};
    public static final int[] mnhëë = new int[]{2130968883, 2130968884, 2130968885, 2130968886, 2130968887,
            2130968889, 2130968890, 2130968891, 2130968892, 2130968893};
    public static final int[] në = new int[]{16843039, 2130968626, 2130968638, 2130968665, 2130968668,
            2130968669, 2130968969, 2130969380};
    /**
     * thn's 26 entries rise by one from 2130970104 to 2130970130, except that 2130970127, the
     * value of R$attr.nnban, is absent. From slot 23 on, each slot holds 2130970104 plus the slot
     * number plus one; for example, slot 25 holds 2130970130.
     */
    public static final int[] thn = new int[]{2130970104, 2130970105, 2130970106, 2130970107, 2130970108,
            2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116,
            2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124,
            2130970125, 2130970126, 2130970128, 2130970129, 2130970130};
    /**
     * Of the sixteen entries, the first twelve, 16842901 through 16844165, lie below the R$attr
     * range, and slots 12 to 15 hold the four larger ids.
     */
    public static final int[] aëëmmëtë = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969039, 2130969048, 2130970135,
            2130970163};
    public static final int[] ëkk = new int[]{2130970161};
    /**
     * With 65 entries, slots 0 to 64, this is the largest array here and the only one long enough
     * for index constants above 41. Slots 0 to 4 hold the five ids below the R$attr range.
     */
    public static final int[] hnnhbetm = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968694,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702,
            2130968703, 2130968704, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899,
            2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968984, 2130968985,
            2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968994, 2130969060, 2130969061,
            2130969062, 2130969063, 2130969068, 2130969069, 2130969070, 2130969071, 2130969501, 2130969502,
            2130969503, 2130969504, 2130969505, 2130969514, 2130969515, 2130969516, 2130969522, 2130969523,
            2130969524, 2130969979, 2130969982, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076,
            2130970096, 2130970097, 2130970098};
    /**
     * A three-entry array, so slots 0 to 2; its first id, 16842804, is also slot 0 of bbaëhser and
     * trnmrkeëë.
     */
    public static final int[] anetbëkrt = new int[]{16842804, 2130968981, 2130968982};
}
