/*
 * Keeps every recorded death in memory and mirrors the whole list to one JSON file. The
 * constructor loads the file once, and getInstance hands out one shared log for the config folder.
 * addRecord and removeRecord change the list and then rewrite the file in full. getRecords never
 * reads the disk: it filters by context and sorts a new list, so callers cannot change the stored
 * records through it.
 */
package dev.welvotra.deathlogplus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every recorded death, kept in one JSON file in the game's config folder.
 */
public final class DeathStorage {
	static final String FILE_NAME = "deathlogplus-deaths.json";
	private static final Logger LOGGER = LoggerFactory.getLogger("DeathLogPlus");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static DeathStorage instance;

	private final Path file;
	private final List<DeathRecord> records = new ArrayList<>();

	/**
	 * Package-private so tests can point a log at any path. A missing file, a file for which Gson
	 * returns null, or a read or parse error all leave an empty log; an error is only logged.
	 */
	DeathStorage(final Path file) {
		this.file = file;
		if (!Files.exists(file)) {
			return;
		}
		try (Reader reader = Files.newBufferedReader(file)) {
			final List<DeathRecord> saved = GSON.fromJson(reader, new TypeToken<List<DeathRecord>>() { }.getType());
			if (saved != null) {
				records.addAll(saved);
			}
		} catch (IOException | JsonParseException exception) {
			LOGGER.error("Could not read the death log {}", file, exception);
		}
	}

	/** The log, read from disk on first use. */
	public static DeathStorage getInstance() {
		// Created on the first call and reused after that, so every caller shares one list and one
		// file.
		if (instance == null) {
			instance = new DeathStorage(Platform.getConfigFolder().resolve(FILE_NAME));
		}
		return instance;
	}

	public void addRecord(final DeathRecord record) {
		records.add(record);
		save();
	}

	/** The deaths of one world or server, newest first; of two in the same millisecond, the one added last. */
	public List<DeathRecord> getRecords(final String contextKey) {
		final List<DeathRecord> matching = new ArrayList<>(records.stream()
			.filter(record -> record.contextKey().equals(contextKey))
			.toList());
		// Reversing before the stable sort puts ties in reverse order of adding: times 1, 3, 2, 2'
		// filter to [1, 3, 2, 2'], reverse to [2', 2, 3, 1] and sort to [3, 2', 2, 1].
		Collections.reverse(matching);
		matching.sort(Comparator.comparingLong(DeathRecord::timeMillis).reversed());
		return matching;
	}

	/** Removes the record equal to the given one and returns whether there was one. */
	public boolean removeRecord(final String contextKey, final DeathRecord record) {
		// The context check comes first, so a record is never removed through another context;
		// List.remove takes out only the first equal record.
		final boolean removed = record.contextKey().equals(contextKey) && records.remove(record);
		if (removed) {
			save();
		}
		return removed;
	}

	private void save() {
		try {
			// The folder may not exist yet. A failed write is only logged, and the record stays in
			// memory.
			Files.createDirectories(file.getParent());
			Files.writeString(file, GSON.toJson(records));
		} catch (IOException exception) {
			LOGGER.error("Could not save the death log {}", file, exception);
		}
	}
}
