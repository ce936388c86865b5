// Stand-in for Parkour.
package io.github.a5h73y.parkour.event;

public class PlayerJoinCourseEvent extends standin.Action {
}
