package com.melviria;

// Joins Chartboost to the chain of ad activities, so that one chain holds every ad network.
public class RB5FlurryActivity extends RB5ChartboostActivity {
}
