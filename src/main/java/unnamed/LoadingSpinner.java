/*
 * Animates a ten-dot loading indicator on a background thread. start sets the running flag and
 * launches run, which keeps drawing frames, paced by Screen.sleepRemaining(40), into a 146 by 154
 * off-screen buffer and copies it to the screen at (900, 780). stop clears the flag and waits; run
 * then clears that screen area and releases the buffer, its graphics and the dot image.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;

public class LoadingSpinner implements Runnable 
{
	private boolean running;
	private int frame;
	private Image dot;
	private Graphics2D g;
	private Image buffer;
	private Thread worker;
	private int phase;
	private int frameCount;

	public LoadingSpinner()
	{
		running = false;
		
		frame = 0;
		dot = ImageLoader.loadFromUrl(getClass().getResource("/framework/fox/resources/Loading_Clock01_01.png"));
		frameCount = 10;
		buffer = Screen.createBuffer(146, 154);
		g = (Graphics2D) buffer.getGraphics();
		// The translation lets drawFrame use screen coordinates: dot offsets from 900 to 1018 and
		// from 780 to 906 land at buffer positions 0 to 118 and 0 to 126.
		g.translate(-900, -780);
		g.setColor(new Color(255, 213, 92));
		worker = null;
	}
	
	/**
	 * Spawn a background thread to run the animation.
	 */
	public void start() 
	{
		setRunning(true);
		worker = new Thread(this);
		worker.start();
	}
	
	private static final int[] xOffsets = new int[] { 960, 996, 1018, 1018, 996, 959, 922, 900, 900, 922 };
	private static final int[] yOffsets = new int[] { 780, 795, 823, 862, 893, 906, 893, 862, 822, 793 };
	private static final float[] alphas = new float[] { 1.0f, 0.04f, 0.08f, 0.12f, 0.14f, 0.18f, 0.20f, 0.40f, 0.6f, 0.8f };

	public void run()
	{
		// main loop
		frame = 0;
		while (isRunning())
		{
			Screen.markTime();
			
			drawFrame();
			Screen.sleepRemaining(40);

			++frame;
			if (frame == frameCount)
			{
				frame = 0;
			}
		}
		// clean up
		Screen.clearArea(900, 780, 146, 154);
		Screen.sync();
		
		releaseResources();
	}
	
	private void releaseResources() 
	{
		g.dispose();
		g = null;
		
		buffer.flush();
		buffer = null;
		
		dot.flush();
		dot = null;
	}


	private void drawFrame() 
	{
		int i;
		// Dot i gets alphas[(i - phase) mod 10], so the dot at phase is opaque and the ones just
		// behind it fade. Example with phase 3: dot 3 gets 1.0, dot 2 gets 0.8 and dot 4 gets
		// 0.04.
		for (i = 0; i < 10; ++i)
		{
			if (i >= phase)
			{
				// The SRC rule with extra alpha replaces the buffer pixels instead of blending
				// them, so last frame's alpha does not build up.
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, alphas[i - phase]));
			}
			else
			{
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, alphas[10 + i - phase]));
			}
			g.drawImage(dot, xOffsets[i], yOffsets[i], null);
		}

		Screen.drawImageAt(buffer, 900, 780);
		Screen.sync();
		
		if (phase < 9)
		{
			++phase;
		}
		else 
		{
			phase = 0;
		}
	}

	/**
	 * Synchronized with setRunning, so the worker thread sees the flag that stop clears.
	 */
	public synchronized boolean isRunning() 
	{
		return running;
	}

	public void stop() 
	{
		setRunning(false);
		try 
		{
			// Blocks until run has cleaned up; if interrupted, stop restores the interrupt status
			// and returns without waiting further.
			worker.join();
		} 
		catch (InterruptedException e) 
		{
			Thread.currentThread().interrupt();
		}
		worker = null;
	}

	private synchronized void setRunning(boolean flag) 
	{
		running = flag;
	}

}
