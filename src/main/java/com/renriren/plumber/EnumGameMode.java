/*
 * Names the two play modes, arcade and challenge.
 */
package com.renriren.plumber;

public enum EnumGameMode
{
    ARCADE, CHALLENGE
}
