package com.elrinix;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.io.DataReader;

import java.io.FileNotFoundException;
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
		return(Engine.getContext().getAssets().openFd(path.getKey()));
	}

	public InputStream openStream() throws IOException
	{
		InputStream is = Engine.getContext().getAssets().open(path.getKey());
		// The asset stream starts at the file's first byte, so it is moved to this resource's
		// offset before being returned; skip may move less than asked.
		long left = offset;
		while (left > 0) {
			long n = is.skip(left);
			if (n <= 0) {
				if (is.read() < 0) break;
				n = 1;
			}
			left -= n;
		}
		return(is);
	}

	public DataReader openReader() throws IOException
	{
		return(new DataReader( openStream() ));
	}

	/**
	 * Reads this resource's bytes into an array of exactly length bytes; null when the asset file
	 * is absent; any other I/O failure is logged and rethrown unchecked.
	 */
	public byte[] readBytes()
	{
		try
		{
			InputStream stream = openStream();
			byte[] buffer = new byte[length];
			// read may return fewer bytes than asked, so it is repeated until the buffer is full.
			int done = 0;
			while (done < length) {
				int n = stream.read(buffer, done, length - done);
				if (n < 0) break;
				done += n;
			}
			stream.close();
			return(buffer);
		}
		catch (FileNotFoundException e)
		{
			return(null);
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
		byte[] data = readBytes();
		if (data == null) {
			return(placeholder());
		}
		Bitmap b = BitmapFactory.decodeByteArray(data, 0, length);

		if (b == null) {
			throw new RuntimeException("Null bitmap n°" + name);
		}
		return(b);
	}

	public Bitmap decodeBitmapWithOptions(BitmapFactory.Options o)
	{
		byte[] data = readBytes();
		if (data == null) {
			return(placeholder());
		}
		Bitmap b = BitmapFactory.decodeByteArray(data, 0, length, o);

		if (b == null) {
			throw new RuntimeException("Null bitmap n°" + name);
		}
		return(b);
	}

	/**
	 * Stands in for an image whose asset file is absent: a 48 px square of one solid colour, its
	 * hue taken from the resource number so that different images stay apart.
	 */
	public Bitmap placeholder()
	{
		int id = 0;
		try {
			id = Integer.parseInt(name);
		}
		catch (NumberFormatException e) {
		}
		Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.HSVToColor(new float[] { (id * 47) % 360, 0.7f, 0.9f }));
		return(b);
	}
}
