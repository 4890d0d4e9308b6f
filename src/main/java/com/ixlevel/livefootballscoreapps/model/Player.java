/*
 * A squad member as parsed from a team's JSON, with every value kept as the JSON text; it is
 * Serializable so it can go inside a Team passed in a Bundle.
 */
package com.ixlevel.livefootballscoreapps.model;

import java.io.Serializable;

/** A player of a team's squad. */
public class Player implements Serializable {
    private String name;
    private String position;
    private String age;

    public Player(String name, String position, String age) {
        this.name = name;
        this.position = position;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getAge() {
        return age;
    }
}
