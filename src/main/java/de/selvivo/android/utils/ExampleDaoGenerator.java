/*
 * Defines a greenDAO schema with four entities, Mission, User, Phase and TopicProgress, and has
 * DaoGenerator write the entity and DAO sources to a fixed local directory. main builds the schema
 * and runs generation once. addCustomerOrder declares the columns and wires the relations: each
 * Mission points to one User and one TopicProgress, each Phase points to its Mission and to its
 * own TopicProgress, and a Mission holds a to-many list of Phases.
 */
package de.selvivo.android.utils;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Property;
import de.greenrobot.daogenerator.Schema;
import de.greenrobot.daogenerator.ToMany;

public class ExampleDaoGenerator {

    public static void main(String args[]) throws Exception {
        // Schema version 1000; generated entities go into the de.selvivo.android.model package.
        Schema schema = new Schema(1000, "de.selvivo.android.model");
        addCustomerOrder(schema);
        new DaoGenerator().generateAll(schema, "/home/developer/Development/DaoExample");
    }

    private static void addNote(Schema schema) {
        Entity person = schema.addEntity("Lecture");
        person.addIdProperty();
        person.addStringProperty("uId").notNull();
    }

    private static void addCustomerOrder(Schema schema) {
        Entity mission = schema.addEntity("Mission");
        mission.addIdProperty().autoincrement();
        mission.addIntProperty("uid").notNull();
        mission.addStringProperty("title");

        Entity user = schema.addEntity("User");
        user.addIdProperty().autoincrement();

        Property userProp = mission.addLongProperty("userId").notNull().getProperty();
        mission.addToOne(user, userProp, "user");

        Entity phase = schema.addEntity("Phase");
        phase.addIdProperty().autoincrement();
        phase.addIntProperty("uid").notNull();
        phase.addStringProperty("title");
        phase.addStringProperty("normalizedTitle");
        phase.addStringProperty("description");
        Property missionIdProperty = phase.addLongProperty("missionId").notNull().getProperty();

        // The variable named lecture holds the TopicProgress entity, with three non-null int
        // counters.
        Entity lecture = schema.addEntity("TopicProgress");
        lecture.addIdProperty().autoincrement();
        lecture.addIntProperty("all").notNull();
        lecture.addIntProperty("correct").notNull();
        lecture.addIntProperty("wrong").notNull();

        Property progressId = mission.addLongProperty("progressId").notNull().getProperty();
        mission.addToOne(lecture, progressId, "topicProgress");

        // One missionId column backs both directions, so a Phase's mission and a Mission's phases
        // list are read from the same foreign key.
        phase.addToOne(mission, missionIdProperty);
        ToMany missionToPhases = mission.addToMany(phase, missionIdProperty);
        missionToPhases.setName("phases");

        // Phase gets its own progressId column, separate from the one on Mission, so each phase
        // links to its own TopicProgress row.
        Property topicProgressId = phase.addLongProperty("progressId").notNull().getProperty();
        phase.addToOne(lecture, topicProgressId, "topicProgress");
    }
}
