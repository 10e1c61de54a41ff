/*
 * A named, final ArrayList of LevelPack entries that adds no behaviour of its own.
 */
package com.renriren.bubble.utils.sql;

import app.progress.LevelPack;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class SQLLevelPacks extends ArrayList<LevelPack>
{
}
