/*
 * Picks a sprite bitmap for one frame of a bubble's pulsing animation and advances the frame
 * counter. playFrame chooses a resource from the bubble size (the state) and the frame number,
 * then returns the frame to pass in on the next call, so the caller feeds each result back in.
 * Frames 0 to 12 make one cycle. Frame 13 falls into a default branch that returns 0, which starts
 * the cycle again. nextIndex is a separate counter that wraps after 100.
 */
package com.renriren.bubble.engine;

import com.renriren.bubble.engine.Enums.enumBubbleState;
import com.renriren.bubble.engine.Enums.enumCharacter;

import app.game.BitmapSprite;
import bubble.sprites.GridBubble;

public class BubbleAnimator
{
	public static int findNoneIndex(GridBubble bubble, enumBubbleState state, int indx)
	{
		int idx = -1;
		
		return idx;
	}
		
	/**
	 * Counts up and wraps: 5 gives 6, 99 gives 100, and 100 or more gives 0. A negative value also
	 * steps up by one, so -3 gives -2.
	 */
	public static int nextIndex(int frame)
	{
		int rc = 0;

		if (frame < 100)
		{
			rc = frame + 1;
		}
		return rc;
	}
	
	// Sets the sprite bitmap for the given frame; returns the next frame, or 0 for an unknown frame
	public static int playFrame(BitmapSprite sprite, enumBubbleState state, int amount, boolean flagConst, enumCharacter Character)
	{
		// Every size follows the same cycle. Frame 0 shows the base image. Frames 1 to 5 step
		// through mirrored images around a peak at 3, and frame 6 is the base again. Frames 7 to
		// 11 mirror around a second peak at 9, and frame 12 is the base. For medium, frame 2 sets
		// 49 and returns 3, frame 3 sets 50 and returns 4, frame 12 sets 47 and returns 13, and
		// frame 13 hits default and returns 0.
		switch (state)
		{
			case medium:
			{
				switch (amount)
				{
					case 0:
					case 6:
					case 12:
					{
						sprite.setBitmapResource(47);
						break;
					}
					case 1:
					case 5:
					{
						sprite.setBitmapResource(48);
						break;
					}
					case 2:
					case 4:
					{
						sprite.setBitmapResource(49);
						break;
					}
					case 3:
					{
						sprite.setBitmapResource(50);
						break;
					}
					case 7:
					case 11:
					{
						sprite.setBitmapResource(51);
						break;
					}
					case 8:
					case 10:
					{
						sprite.setBitmapResource(52);
						break;
					}
					case 9:
					{
						sprite.setBitmapResource(53);
						break;
					}
					default:
					{
						return 00000;
					}
				}
				break;
			}
			case big:
			{
				// Both flagConst branches map frames to the same resources, 40 to 46, so the flag
				// does not change which image is shown.
				if (flagConst)
				{
					switch (amount)
					{
						case 0:
						case 6:
						case 12:
						{
							sprite.setBitmapResource(40);
							break;
						}
						case 1:
						case 5:
						{
							sprite.setBitmapResource(41);
							break;
						}
						case 2:
						case 4:
						{
							sprite.setBitmapResource(42);
							break;
						}
						case 3:
						{
							sprite.setBitmapResource(43);
							break;
						}
						case 7:
						case 11:
						{
							sprite.setBitmapResource(44);
							break;
						}
						case 8:
						case 10:
						{
							sprite.setBitmapResource(45);
							break;
						}
						case 9:
						{
							sprite.setBitmapResource(46);
							break;
						}
						default:
						{
							return 00000;
						}
					}
				}
				else
				{
					switch (amount)
					{
						case 0:
						case 6:
						case 12:
						{
							sprite.setBitmapResource(40);
							break;
						}
						case 1:
						case 5:
						{
							sprite.setBitmapResource(41);
							break;
						}
						case 2:
						case 4:
						{
							sprite.setBitmapResource(42);
							break;
						}
						case 3:
						{
							sprite.setBitmapResource(43);
							break;
						}
						case 7:
						case 11:
						{
							sprite.setBitmapResource(44);
							break;
						}
						case 8:
						case 10:
						{
							sprite.setBitmapResource(45);
							break;
						}
						case 9:
						{
							sprite.setBitmapResource(46);
							break;
						}
						default:
						{
							return 00000;
						}
					}
				}
				break;
			}
			case micro:
			{
				switch (amount)
				{
					case 0:
					case 6:
					case 12:
					{
						sprite.setBitmapResource(61);
						break;
					}
					case 1:
					case 5:
					{
						sprite.setBitmapResource(62);
						break;
					}
					// Micro keeps frames 2 and 4 as separate cases, but both show 63, which keeps
					// the mirrored pattern of the other sizes.
					case 2:
					{
						sprite.setBitmapResource(63);
						break;
					}
					case 3:
					{
						sprite.setBitmapResource(64);
						break;
					}
					case 4:
					{
						sprite.setBitmapResource(63);
						break;
					}
					case 7:
					case 11:
					{
						sprite.setBitmapResource(65);
						break;
					}
					case 8:
					case 10:
					{
						sprite.setBitmapResource(66);
						break;
					}
					case 9:
					{
						sprite.setBitmapResource(67);
						break;
					}
					default:
					{
						return 00000;
					}
				}
				break;
			}
				
			case mini:
			{
				switch (amount)
				{
					case 0:
					case 6:
					case 12:
					{
						sprite.setBitmapResource(54);
						break;
					}
					case 1:
					case 5:
					{
						sprite.setBitmapResource(55);
						break;
					}
					case 2:
					case 4:
					{
						sprite.setBitmapResource(56);
						break;
					}
					case 3:
					{
						sprite.setBitmapResource(57);
						break;
					}
					case 7:
					case 11:
					{
						sprite.setBitmapResource(58);
						break;
					}
					case 8:
					case 10:
					{
						sprite.setBitmapResource(59);
						break;
					}
					case 9:
					{
						sprite.setBitmapResource(60);
						break;
					}
					default:
					{
						return 00000;
					}
				}
				break;
			}
			// This branch is reached only by a size that has no case here. The frame comes back
			// unchanged and no bitmap is set, so feeding the result back in repeats the same
			// frame.
			default:
			{
				return amount;
			}
		}
		// Only a known frame reaches this line, after its bitmap is set, so the caller gets the
		// following frame.
		return amount + 1;
	}
}
