/*
 * Groups the fixed value sets the game uses: stage, game mode, difficulty, direction, character,
 * bubble size and background.
 */
package com.renriren.bubble.engine;

public class Enums
{
	public enum enumStageGame {Game}
	public enum enumGameMode {puzzle, arcade}
	public enum enumGameDifficulty {easy, normal, hard}
	public enum enumDirection {top, left, bottom, right}
	public enum enumCharacter {shamrock, balloon, potofgold, BUNNY, heart, EGG4WITHEYES}
	public enum enumBubbleState {micro, mini, medium, big}
	public enum enumBackground {back001, back002, back003, back004, back005, back006}
}
