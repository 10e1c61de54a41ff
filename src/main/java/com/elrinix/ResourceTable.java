/*
 * Index of packed asset entries, loaded by reflection from a class named K plus the path, whose
 * static OFFSETS and SIZES arrays give each entry's start and length. getEntry builds
 * AssetResource objects lazily and caches them per index. In a table with a non-empty path,
 * entries of size zero are delegated to Engine.resources() instead. If the index class fails to
 * load, the table has zero entries.
 */
package com.elrinix;

public final class ResourceTable
{
   public String name;
   public String key;
   public boolean isEmpty;
   public Class<?> type;
   public int[] offsets;
   public int[] sizes;
   public AssetResource[] entries;
   public int count;

   public ResourceTable(String path)
   {
      try
      {
         this.name = path;
         // The key joins "K", the path and the current engine suffix, e.g. path "Main" with suffix
         // "_hd" gives "KMain_hd".
         this.key = "K" + path + Engine.current().getSuffix();
         isEmpty = path.length() == 0;
         // The class name is the base package with ".studymath" removed, then ".K" and the path,
         // e.g. base "a.b.studymath" and path "Main" resolve a.b.KMain.
         type = Class.forName(Engine.basePackage.replace(".studymath","") + ".K" + path);
         offsets = (int[]) type.getField("OFFSETS").get(type);
         sizes = (int[]) type.getField("SIZES").get(type);
         // Cache slots start null and are filled on first access in getEntry.
         entries = new AssetResource[offsets.length];
         count = offsets.length;
      }
      catch (Exception ex)
      {
         // A missing index class gives an empty table.
         ex.printStackTrace();
         offsets = sizes = new int[0];
         entries = new AssetResource[0];
         count = 0;
      }
   }

   public static final ResourceTable create(String path)
   {
      return new ResourceTable(path);
   }

   public boolean isPresent(int index)
   {
      // Valid indices run from 0 to count-1, and anything else throws, so every index fails on a
      // table whose load failed.
      if (index < 0 || index >= count)
         throw new RuntimeException("invalid K index");
      // A size of zero marks an entry as absent from this table.
      return sizes[index] > 0;
   }

   public AssetResource getEntry(int index)
   {
      if (index < 0 || index >= count)
         throw new RuntimeException("invalid K index");
      AssetResource ret = entries[index];
      if (ret == null)
      {
         // With an empty path every entry is built locally, even at size zero. Otherwise a
         // zero-size entry is looked up elsewhere.
         if (isEmpty || sizes[index] != 0)
         {
            ret = new AssetResource();
            ret.path = this;
            ret.name = String.valueOf(index);
            ret.length = sizes[index];
            ret.offset = offsets[index];
            entries[index] = ret;
         }
         else
         {
            // missing entries fall back to the shared table, without caching
            ret = Engine.resources().getEntry(index);
         }
      }
      return ret;
   }

   public String getKey()
   {
      return key;
   }

   public String getName()
   {
      return name;
   }

   public int getCount()
   {
      return count;
   }
}
