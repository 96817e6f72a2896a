/*
 * Holds a car's catalogue data and its race state. advance moves the car by a time step and pushes
 * the new lane and progress into an attached TrackPosition, and comparisons rank cars by distance
 * covered.
 */
package com.welveVel.CarFight;

import android.graphics.Color;

import com.welveVel.CarFight.engine.graphics.TrackPosition;

public class Car implements Comparable
{
	public String brand;
	public String model;
	public float topSpeed;
	public float mass;
	public String image;
	private int color;
	private float velocity;
	private TrackPosition track;
	private float lane;
	private float progress;
	
	public Car(String brand, String model, String speed, String mass, String image)
	{
		this.brand = brand;
		this.model = model;
		// Spaces are stripped from the speed text before parsing, so "1 000" becomes 1000.
		// Unparseable text throws NumberFormatException.
		this.topSpeed = Float.parseFloat(speed.replace(" ",""));
		this.mass = Float.parseFloat(mass);
		this.image = image;
		color = Color.BLACK;
	}
	
	public int getColor()
	{
		return color;
	}
	
	// Orders cars by descending progress
	public int compareProgress(Car c)
	{
		if (c.getProgress() > getProgress())
			return 1;
		else if(c.getProgress() < getProgress())
			return -1;
		return 0;
	}
	
	public void advance(float step)
	{
		// Acceleration falls with the square of mass: mass 2 and step 0.1 add 240/4 × 0.1 × 10 =
		// 60 to velocity, which is then capped at ten times topSpeed.
		velocity += (float) (240 / Math.pow(mass, 2)) * step * 10;
		if (velocity > topSpeed * 10)
		{
			velocity = topSpeed * 10;
		}
		progress += velocity * step;
		if(track != null)
		{
			track.setPosition(lane, progress);
		}
	}
	
	public void setColor(int color)
	{
		this.color = color;
	}
	
	public void setTrack(TrackPosition track)
	{
		// track must be non-null; the car takes the track's lane and progress as its starting
		// point.
		this.track = track;
		lane = track.getLane();
		progress = track.getProgress();
	}
	
	public float getProgress()
	{
		return progress;
	}
	
	public TrackPosition getTrack()
	{
		return track;
	}

	@Override
	public String toString()
	{
		return brand +"       "+ model +"        "+ topSpeed +"          "+ mass;
	}
	
	@Override
	public int compareTo(Object other)
	{
		return compareProgress((Car)other);
	}
}
