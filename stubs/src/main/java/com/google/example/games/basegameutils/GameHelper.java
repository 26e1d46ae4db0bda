/*
 * Stand-in for the BaseGameUtils sample helper's GameHelper, which no registry serves. The app
 * only names it as a field type (see README).
 */
package com.google.example.games.basegameutils;

public class GameHelper {
}
