/*
 * Plain holder for one exercise's name, reps, rest seconds and set count.
 */
package com.talnotec.loseweight.kickboxing.model;

public final class ExerciseSet {
    public String name;
    public int reps;
    public int restSeconds;
    public int sets;
}
