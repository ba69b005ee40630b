-- Source of workout.db (build: sqlite3 workout.db < workout.sql). WorkoutDatabase copies the
-- asset into the app's databases folder when pref db_version is not 20.
-- my_workout: the user's custom workouts (type 3, plan = name of the plan JSON file).
CREATE TABLE my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time TEXT, plan TEXT, total INTEGER, image TEXT, type INTEGER, level INTEGER);
-- reminder: time "HH:mm", repeat = week-day bitmask (bit i = day i + 1; 0 = once), active 1 = alarm set.
CREATE TABLE reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, repeat INTEGER, active INTEGER);
