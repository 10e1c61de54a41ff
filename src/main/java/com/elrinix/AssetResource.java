package com.elrinix;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.io.DataReader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Describes a slice of an asset file: length bytes starting at offset, inside the asset named by
 * path's key.
 */
public class AssetResource
{
	public ResourceTable path;
	public int offset;
	public int length;
	public int format;
	public String name;

	public String getName()     { return name;   }
	public int    getOffset()   { return offset; }
	public int    getLength()   { return length; }
	public int    getFormat()   { return format; }

	public AssetFileDescriptor openFileDescriptor() throws IOException {
		return(AdDispatcher.host.getContext().getAssets().openFd(path.getKey()));
	}

	public InputStream openStream() throws IOException
	{
		InputStream is = AdDispatcher.host.getContext().getAssets().open(path.getKey());
		// The asset stream starts at the file's first byte, so it is moved to this resource's
		// offset before being returned.
		is.skip(offset);
		return(is);
	}

	public DataReader openReader() throws IOException
	{
		return(new DataReader( openStream() ));
	}

	/**
	 * Reads this resource's bytes into an array of exactly length bytes; any I/O failure is logged
	 * and rethrown unchecked.
	 */
	public byte[] readBytes()
	{
		try
		{
			InputStream stream = openStream();
			byte[] buffer = new byte[length];
			stream.read(buffer);
			stream.close();
			return(buffer);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public String readString()
	{
		try {
			return( new String(readBytes(), "utf-8") );
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public Bitmap decodeBitmap()
	{
		// decodeByteArray returns null for data it cannot decode, which is turned into an
		// exception naming the resource.
		Bitmap b = BitmapFactory.decodeByteArray(readBytes(), 0, length);

		if (b == null) {
			throw new RuntimeException("Null bitmap n°" + name);
		}
		return(b);
	}

	public Bitmap decodeBitmapWithOptions(BitmapFactory.Options o)
	{
		Bitmap b = BitmapFactory.decodeByteArray(readBytes(), 0, length, o);

		if (b == null) {
			throw new RuntimeException("Null bitmap n°" + name);
		}
		return(b);
	}
}
