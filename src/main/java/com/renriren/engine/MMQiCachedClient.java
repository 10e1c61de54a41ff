/*
 * Fetches bytes for a key from a socket server and keeps a copy in a local .dat file, so a failed
 * or empty fetch still yields the cached bytes. fetch runs the request on a background thread,
 * then posts to a Handler that clears busy and calls the listener with data. fetchSync runs the
 * same request on the caller's thread, with no callback. The fields data and lastModified are
 * written by the request thread and read afterwards by the handler.
 */
package com.renriren.engine;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import app.game.DebugLog;

public final class MMQiCachedClient
{
	public OnEventListener listener; 
	public byte[] data; 
	public long lastModified;

	public static interface OnEventListener 
	{
		void onResult(MMQiCachedClient sender, byte[] data);
	}
	
	public MMQiCachedClient(OnEventListener listener) 
	{ 
		this.listener = listener; 
	}
	
	public final boolean loadCache(String route) throws Exception
	{
		final File file = cacheFile(route);
		
		if (!file.exists() || !file.canRead())
		{
			return false;
		}
		lastModified = file.lastModified();
				
		FileInputStream file_stream = new FileInputStream(file);
			
		byte[] buffer = new byte[(int)file.length()];
		file_stream.read(buffer);
		file_stream.close();
			
		data = buffer; 
		return true;
	}
	
	public byte[] getData()
	{
		return data;
	}
	
	/**
	 * Uses the external storage root when it is writable, otherwise the app cache directory. For
	 * example, the key "levels" becomes "<dir>/levels.dat".
	 */
	public final File cacheFile(String route)
	{
		File dir;
		
		if (Environment.getExternalStorageDirectory().canWrite()) 
		{
			dir = Environment.getExternalStorageDirectory();
		}
		else 
		{
			dir = Engine.getContext().getCacheDir();
		}
		return new File(dir.getPath() + "/" + route + ".dat");
	}
	
	public boolean busy;
	/**
	 * Handler() binds to the looper of the thread that creates this client, so the listener runs
	 * on that thread. Message 0 marks a finished request. Any other value, such as the 1 a busy
	 * fetch posts, is ignored.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() 
	{
        @Override
        public void handleMessage(Message msg) 
        {
        	if (msg.what != 0)
        	{
        		return;
        	}
        	busy = false;
        	
        	if (listener != null)
        	{
        		listener.onResult(MMQiCachedClient.this, data);
        	}
        }
    };

	public void fetch(final String host, final int port, final String key)
	{
		// A fetch made while another is running is dropped: the 1 it posts is ignored, so the
		// listener is never called for it.
		if (busy)
		{
			handler.sendEmptyMessage(1);
			return;
		}
        busy = true;
        
        data = null;
		
		new Thread() 
		{
			public void run()
			{
				doRequest(host, port, key);
				handler.sendEmptyMessage(0);
			}
		}.start();
	}
	
	public final void doRequest(String host, int port, String key) 
	{
		byte[] buffer = null;
		Socket sock = null;
		
		try 
		{
			// This reset runs before loadCache, which fills data and lastModified from the file
			// when one exists. With no file the request reads "key/0"; with a file written at time
			// T it reads "key/T".
			lastModified = 0;
			loadCache(key); 
			
			// запрос файла
			
			sock = new Socket();

			sock.connect(new InetSocketAddress(host, port)); 

			if (sock.isConnected())
			{
				byte[] props = (key + "/" + lastModified).getBytes();
				
				sock.getOutputStream().write(props);
				
				// читаем бинарные данные результата
							
				InputStream is = sock.getInputStream(); 

				ByteArrayOutputStream bas = new ByteArrayOutputStream();

				byte[] rdata = new byte[4096];

			    int cnt;
			    
				while ((cnt = is.read(rdata)) >= 0)
				{	
					bas.write(rdata, 0, cnt);
				}
				is.close();
				bas.close();
				
				buffer = bas.toByteArray();
				
				// An empty reply leaves the cached bytes from loadCache in data, so the listener
				// still gets them. Only a non-empty reply replaces data and rewrites the file.
				// After an exception, data holds whatever loadCache gave, or null.
				if (buffer.length > 0)
				{
					data = buffer;
					saveCache(key);
				}
			}
			sock.close();
		}
		catch (SocketException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// This second close covers exceptions thrown before the first one. Closing an already
			// closed socket has no effect.
			if (sock != null)
			{
				try
				{
					sock.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	public void fetchSync(String host, int port, String key)
	{
		doRequest(host, port, key);
	}
	
	/**
	 * Overwrites the cache file with data. It throws if data is null, and doRequest calls it only
	 * after a non-empty reply.
	 */
	public final boolean saveCache(String route) throws Exception
	{
		DebugLog.error("set cache");
		
		final FileOutputStream fstream = new FileOutputStream(cacheFile(route));
		fstream.write(data);
		fstream.flush();
		fstream.close();
		
		return true;
	}
}
