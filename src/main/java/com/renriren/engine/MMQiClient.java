/*
 * Works like MMQiCachedClient but without a file cache. It sends the key to a socket server, reads
 * the reply until the server closes the stream, and exposes the bytes through the listener or
 * getData. fetch runs this on a background thread and reports through a Handler on the creating
 * thread; fetchSync blocks the caller instead.
 */
package com.renriren.engine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public final class MMQiClient
{
	public OnEventListener listener; 
	public byte[] data; 

	public static interface OnEventListener 
	{
		void onResult(MMQiClient sender, byte[] data);
	}
	
	public MMQiClient(OnEventListener listener) 
	{ 
		this.listener = listener; 
	}
	
	public byte[] getData()
	{
		return data;
	}
	
	public boolean busy;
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
        		listener.onResult(MMQiClient.this, data);
        	}
        }
    };

	public void fetch(final String host, final int port, final String key)
	{
		if (busy)
		{
			handler.sendEmptyMessage(1);
			return;
		}
        busy = true;
        
        // data is cleared before the thread starts, so a failed request leaves data null when the
        // listener runs.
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
		Socket sock = null;
		try 
		{
			// запрос файла
			
			sock = new Socket();

			sock.connect(new InetSocketAddress(host, port)); 
			
			if (sock.isConnected())
			{
				byte[] props = (key).getBytes();
				
				sock.getOutputStream().write(props);
				
				// читаем бинарные данные результата
							
				InputStream is = sock.getInputStream(); 

				ByteArrayOutputStream bas = new ByteArrayOutputStream();

				// This local buffer shadows the data field, which is why the result is stored
				// through this.data.
				byte[] data = new byte[4096];

			    int cnt;
			    
				while ((cnt = is.read(data)) >= 0)
				{	
					bas.write(data, 0, cnt);
				}
				is.close();
				bas.close();
				
				// An empty reply still sets data to an empty array, not null.
				this.data = bas.toByteArray();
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
			if (sock != null)
			{
				try { sock.close(); } catch (Exception e) {}
			}
		}
	}
	
	public void fetchSync(String host, int port, String key)
	{
		doRequest(host, port, key);
	}
}
