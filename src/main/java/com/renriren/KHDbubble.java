package com.renriren;

/**
 * Holds two parallel 169-entry int tables, filled by static initializers when the class is first
 * initialized. Each OFFSETS entry equals the previous OFFSETS entry plus the previous SIZES entry,
 * so entry i spans from OFFSETS[i] up to OFFSETS[i] + SIZES[i] in one packed sequence. Both tables
 * are literals, not computed at runtime, so changing one size means updating every later offset by
 * hand.
 */
public final class KHDbubble {
    /**
     * Start position of each of the 169 entries. Index 0 is never assigned and keeps Java's
     * default of 0, so the first entry starts at the origin.
     */
    public static int[] OFFSETS = new int[169];

    static {
        // Equals 0 + SIZES[0] = 0 + 39995. Likewise OFFSETS[2] = 39995 + 38337 = 78332, so each
        // entry is the running sum of all earlier sizes.
        OFFSETS[1] = 39995;
        OFFSETS[2] = 78332;
        OFFSETS[3] = 166038;
        OFFSETS[4] = 178847;
        OFFSETS[5] = 193492;
        OFFSETS[6] = 196726;
        OFFSETS[7] = 199674;
        OFFSETS[8] = 201548;
        OFFSETS[9] = 203959;
        OFFSETS[10] = 207025;
        OFFSETS[11] = 210353;
        OFFSETS[12] = 222325;
        OFFSETS[13] = 232719;
        OFFSETS[14] = 235073;
        OFFSETS[15] = 237427;
        OFFSETS[16] = 239276;
        OFFSETS[17] = 242921;
        OFFSETS[18] = 250254;
        // Entries 19 and 20 share this start because SIZES[19] is left at 0, so entry 19 is empty
        // and entry 20 begins at the same place.
        OFFSETS[19] = 252496;
        OFFSETS[20] = 252496;
        OFFSETS[21] = 256120;
        // Jumps by 125815, the size of entry 21: 256120 + 125815 = 381935. Entry 22 has size 0, so
        // entry 23 starts at the same position.
        OFFSETS[22] = 381935;
        OFFSETS[23] = 381935;
        OFFSETS[24] = 386285;
        OFFSETS[25] = 388870;
        OFFSETS[26] = 396314;
        OFFSETS[27] = 407101;
        OFFSETS[28] = 416092;
        OFFSETS[29] = 420073;
        OFFSETS[30] = 426012;
        OFFSETS[31] = 435072;
        OFFSETS[32] = 444517;
        OFFSETS[33] = 446690;
        OFFSETS[34] = 446997;
        OFFSETS[35] = 447423;
        // Another large step: 447423 + SIZES[35] 70230 = 517653.
        OFFSETS[36] = 517653;
        OFFSETS[37] = 592800;
        OFFSETS[38] = 681156;
        OFFSETS[39] = 773506;
        OFFSETS[40] = 861247;
        OFFSETS[41] = 863708;
        OFFSETS[42] = 866402;
        OFFSETS[43] = 868927;
        OFFSETS[44] = 871344;
        OFFSETS[45] = 874059;
        OFFSETS[46] = 876566;
        OFFSETS[47] = 879018;
        OFFSETS[48] = 881133;
        OFFSETS[49] = 883204;
        OFFSETS[50] = 885184;
        OFFSETS[51] = 887121;
        OFFSETS[52] = 889209;
        OFFSETS[53] = 891193;
        OFFSETS[54] = 893121;
        OFFSETS[55] = 894664;
        OFFSETS[56] = 896183;
        OFFSETS[57] = 897648;
        OFFSETS[58] = 899080;
        OFFSETS[59] = 900620;
        OFFSETS[60] = 902077;
        OFFSETS[61] = 903541;
        OFFSETS[62] = 905022;
        OFFSETS[63] = 906484;
        OFFSETS[64] = 907885;
        OFFSETS[65] = 909254;
        OFFSETS[66] = 910701;
        OFFSETS[67] = 912071;
        OFFSETS[68] = 913418;
        OFFSETS[69] = 927215;
        OFFSETS[70] = 944478;
        OFFSETS[71] = 963701;
        OFFSETS[72] = 984261;
        OFFSETS[73] = 1005779;
        OFFSETS[74] = 1028120;
        OFFSETS[75] = 1050804;
        OFFSETS[76] = 1073992;
        OFFSETS[77] = 1097335;
        OFFSETS[78] = 1120691;
        OFFSETS[79] = 1143628;
        OFFSETS[80] = 1166604;
        OFFSETS[81] = 1189387;
        OFFSETS[82] = 1212180;
        OFFSETS[83] = 1234568;
        OFFSETS[84] = 1256738;
        OFFSETS[85] = 1276171;
        OFFSETS[86] = 1293250;
        OFFSETS[87] = 1308761;
        OFFSETS[88] = 1323061;
        OFFSETS[89] = 1336037;
        OFFSETS[90] = 1348089;
        OFFSETS[91] = 1359036;
        OFFSETS[92] = 1368873;
        OFFSETS[93] = 1377946;
        OFFSETS[94] = 1386286;
        OFFSETS[95] = 1393722;
        OFFSETS[96] = 1400511;
        OFFSETS[97] = 1406414;
        OFFSETS[98] = 1411561;
        OFFSETS[99] = 1416149;
        OFFSETS[100] = 1420387;
        OFFSETS[101] = 1423999;
        OFFSETS[102] = 1427228;
        OFFSETS[103] = 1430186;
        OFFSETS[104] = 1432837;
        OFFSETS[105] = 1435411;
        OFFSETS[106] = 1437745;
        OFFSETS[107] = 1439843;
        OFFSETS[108] = 1442775;
        // 1442775 + SIZES[108] 14408 = 1457183, the sum of all sizes and so the end of the last
        // non-empty entry.
        OFFSETS[109] = 1457183;
        // From here through index 168 every SIZES entry is 0, so each offset repeats the total
        // length and these entries are empty.
        OFFSETS[110] = 1457183;
        OFFSETS[111] = 1457183;
        OFFSETS[112] = 1457183;
        OFFSETS[113] = 1457183;
        OFFSETS[114] = 1457183;
        OFFSETS[115] = 1457183;
        OFFSETS[116] = 1457183;
        OFFSETS[117] = 1457183;
        OFFSETS[118] = 1457183;
        OFFSETS[119] = 1457183;
        OFFSETS[120] = 1457183;
        OFFSETS[121] = 1457183;
        OFFSETS[122] = 1457183;
        OFFSETS[123] = 1457183;
        OFFSETS[124] = 1457183;
        OFFSETS[125] = 1457183;
        OFFSETS[126] = 1457183;
        OFFSETS[127] = 1457183;
        OFFSETS[128] = 1457183;
        OFFSETS[129] = 1457183;
        OFFSETS[130] = 1457183;
        OFFSETS[131] = 1457183;
        OFFSETS[132] = 1457183;
        OFFSETS[133] = 1457183;
        OFFSETS[134] = 1457183;
        OFFSETS[135] = 1457183;
        OFFSETS[136] = 1457183;
        OFFSETS[137] = 1457183;
        OFFSETS[138] = 1457183;
        OFFSETS[139] = 1457183;
        OFFSETS[140] = 1457183;
        OFFSETS[141] = 1457183;
        OFFSETS[142] = 1457183;
        OFFSETS[143] = 1457183;
        OFFSETS[144] = 1457183;
        OFFSETS[145] = 1457183;
        OFFSETS[146] = 1457183;
        OFFSETS[147] = 1457183;
        OFFSETS[148] = 1457183;
        OFFSETS[149] = 1457183;
        OFFSETS[150] = 1457183;
        OFFSETS[151] = 1457183;
        OFFSETS[152] = 1457183;
        OFFSETS[153] = 1457183;
        OFFSETS[154] = 1457183;
        OFFSETS[155] = 1457183;
        OFFSETS[156] = 1457183;
        OFFSETS[157] = 1457183;
        OFFSETS[158] = 1457183;
        OFFSETS[159] = 1457183;
        OFFSETS[160] = 1457183;
        OFFSETS[161] = 1457183;
        OFFSETS[162] = 1457183;
        OFFSETS[163] = 1457183;
        OFFSETS[164] = 1457183;
        OFFSETS[165] = 1457183;
        OFFSETS[166] = 1457183;
        OFFSETS[167] = 1457183;
        OFFSETS[168] = 1457183;
    }

    /**
     * Length of each entry, indexed like OFFSETS. For any i below 168, OFFSETS[i] + SIZES[i]
     * equals OFFSETS[i + 1], and the two tables must be edited together to keep that true.
     */
    public static int[] SIZES = new int[169];

    static {
        // The first entry's size equals OFFSETS[1], since entry 0 starts at 0.
        SIZES[0] = 39995;
        SIZES[1] = 38337;
        SIZES[2] = 87706;
        SIZES[3] = 12809;
        SIZES[4] = 14645;
        SIZES[5] = 3234;
        SIZES[6] = 2948;
        SIZES[7] = 1874;
        SIZES[8] = 2411;
        SIZES[9] = 3066;
        SIZES[10] = 3328;
        SIZES[11] = 11972;
        SIZES[12] = 10394;
        SIZES[13] = 2354;
        SIZES[14] = 2354;
        SIZES[15] = 1849;
        SIZES[16] = 3645;
        SIZES[17] = 7333;
        SIZES[18] = 2242;
        // Index 19 is skipped, so it stays 0, matching the equal values of OFFSETS[19] and
        // OFFSETS[20].
        SIZES[20] = 3624;
        SIZES[21] = 125815;
        // Index 22 is skipped the same way, for the empty entry at offset 381935 that entry 23
        // shares.
        SIZES[23] = 4350;
        SIZES[24] = 2585;
        SIZES[25] = 7444;
        SIZES[26] = 10787;
        SIZES[27] = 8991;
        SIZES[28] = 3981;
        SIZES[29] = 5939;
        SIZES[30] = 9060;
        SIZES[31] = 9445;
        SIZES[32] = 2173;
        SIZES[33] = 307;
        SIZES[34] = 426;
        SIZES[35] = 70230;
        SIZES[36] = 75147;
        SIZES[37] = 88356;
        SIZES[38] = 92350;
        SIZES[39] = 87741;
        SIZES[40] = 2461;
        SIZES[41] = 2694;
        SIZES[42] = 2525;
        SIZES[43] = 2417;
        SIZES[44] = 2715;
        SIZES[45] = 2507;
        SIZES[46] = 2452;
        SIZES[47] = 2115;
        SIZES[48] = 2071;
        SIZES[49] = 1980;
        SIZES[50] = 1937;
        SIZES[51] = 2088;
        SIZES[52] = 1984;
        SIZES[53] = 1928;
        SIZES[54] = 1543;
        SIZES[55] = 1519;
        SIZES[56] = 1465;
        SIZES[57] = 1432;
        SIZES[58] = 1540;
        SIZES[59] = 1457;
        SIZES[60] = 1464;
        SIZES[61] = 1481;
        SIZES[62] = 1462;
        SIZES[63] = 1401;
        SIZES[64] = 1369;
        SIZES[65] = 1447;
        SIZES[66] = 1370;
        SIZES[67] = 1347;
        // Sizes rise again here: 913418 + 13797 = 927215, which matches OFFSETS[69].
        SIZES[68] = 13797;
        SIZES[69] = 17263;
        SIZES[70] = 19223;
        SIZES[71] = 20560;
        SIZES[72] = 21518;
        SIZES[73] = 22341;
        SIZES[74] = 22684;
        SIZES[75] = 23188;
        SIZES[76] = 23343;
        SIZES[77] = 23356;
        SIZES[78] = 22937;
        SIZES[79] = 22976;
        SIZES[80] = 22783;
        SIZES[81] = 22793;
        SIZES[82] = 22388;
        SIZES[83] = 22170;
        SIZES[84] = 19433;
        SIZES[85] = 17079;
        SIZES[86] = 15511;
        SIZES[87] = 14300;
        SIZES[88] = 12976;
        SIZES[89] = 12052;
        SIZES[90] = 10947;
        SIZES[91] = 9837;
        SIZES[92] = 9073;
        SIZES[93] = 8340;
        SIZES[94] = 7436;
        SIZES[95] = 6789;
        SIZES[96] = 5903;
        SIZES[97] = 5147;
        SIZES[98] = 4588;
        SIZES[99] = 4238;
        SIZES[100] = 3612;
        SIZES[101] = 3229;
        SIZES[102] = 2958;
        SIZES[103] = 2651;
        SIZES[104] = 2574;
        SIZES[105] = 2334;
        SIZES[106] = 2098;
        SIZES[107] = 2932;
        // Last non-zero size. Indices 109 to 168 are never assigned and stay 0, so 1457183 is both
        // the end of this entry and the start of every later one.
        SIZES[108] = 14408;
    }
}
