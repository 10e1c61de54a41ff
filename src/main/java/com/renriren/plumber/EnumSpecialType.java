package com.renriren.plumber;

/** A tile's special; the order is the number level data and sprites use. */
public enum EnumSpecialType
{
    MALUS_LOCK, BONUS_X2, MALUS_BLOCK, BONUS_X4, BONUS_EMPTY;

    public static EnumSpecialType[] valuesCustom()
    {
        return values();
    }
}
