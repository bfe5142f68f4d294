/*
 * Resolves a command code from an InfraredCmdRequestBean into an InfraredCmdTranslater by looking
 * it up in one of two static HashMap tables keyed by the exact command string. getTranslater reads
 * the request's cflag: 9 selects cmdMaps97, and any other value selects cmdMaps07. Each table is
 * built by its own init method the first time that table is asked for. A code found in the chosen
 * table returns the translator stored under it, and a code missing from it gets a new translator
 * whose two arrays hold only that code. Both tables are built from closely matching entries, but
 * wherever an A-prefixed key lists two codes in its first array, the 07 table puts the code ending
 * in 07 first and the 97 table puts it last.
 */
package com.jaltavo.smartlib.bean;

import java.util.HashMap;

/**
 * Every member of the class is static, so callers reach the tables through getTranslater without
 * creating an instance. The tables are class-wide state shared by every caller in the same class
 * loader.
 */
public class InfraredCmdDefineBean
{

	/**
	 * Lookup table for every cflag value other than 9. It stays null until init07 runs, and
	 * getTranslater calls init07 the first time it finds the field null. Each call to init07 swaps
	 * in a brand-new map, so a rebuild drops nothing but replaces every stored translator with a
	 * new object.
	 */
	private static HashMap<String, InfraredCmdTranslater> cmdMaps07 = null;

	/**
	 * Lookup table used only when cflag equals 9. It is null until init97 runs, and init97 assigns
	 * a fresh map on every call, so the field always points at one fully built table once that
	 * method has finished.
	 */
	private static HashMap<String, InfraredCmdTranslater> cmdMaps97 = null;

	/**
	 * Builds both tables, 07 first and then 97. Because each init method allocates a new map,
	 * calling this after getTranslater has already filled a table replaces it, and translators
	 * handed out earlier are no longer the ones stored in the table.
	 */
	private static void init()
	{
		// Creates the table used for every flag value other than 9.
		init07();

		// Creates the table used when the flag is 9.
		init97();
	}

	/**
	 * Returns a non-null translator for the request's command. A matched code returns the stored
	 * table value, and every stored value is a new object built at init time. An unmatched code
	 * returns a fallback built on the spot. For example, flag 9 with "AT0" yields the 97 entry
	 * whose first array is {"T0","T007"}. Flag 0 with "AT0" yields the 07 entry with
	 * {"T007","T0"}, and flag 9 with "ZZ" yields a new translator holding {"ZZ"} and {"ZZ"}. A
	 * null cmd fails with a NullPointerException at the getCmd call.
	 */
	public static InfraredCmdTranslater getTranslater(InfraredCmdRequestBean cmd)
	{
		// The command string is the only lookup key. Matching uses String equality, so case and
		// trailing characters count: "at0" and "AT0 " both miss every key. If getCmd returns null,
		// containsKey finds no match because no null key is ever stored, and the fallback is built
		// around a null element.
		String cmdIR = cmd.getCmd();

		// Assigned either from a table hit or from the pass-through fallback at the end, and
		// returned in both cases.
		InfraredCmdTranslater result;

		// cflag 9 selects the 97 command table, anything else the 07 table
		if (cmd.getCflag() == 9)
		{
			// Lazy build of the 97 table, and only this table. A run that only ever sends flag 9
			// never allocates the 07 map. The null check and the assignment inside init97 are not
			// guarded together, so two threads arriving at once could each build a map.
			if (cmdMaps97 == null)
			{
				// Fills cmdMaps97 before the containsKey call below, which would otherwise throw a
				// NullPointerException on the null field.
				init97();
			}

			// containsKey followed by get performs two hash lookups. Because every stored value is
			// non-null, a single get with a null test would give the same result.
			if (cmdMaps97.containsKey(cmdIR))
			{
				// The object returned is the one held in the map, so every caller asking for the
				// same code with flag 9 receives the same instance until the table is rebuilt.
				result = cmdMaps97.get(cmdIR);
				// Early return on a hit, so the fallback below is reached only when the chosen
				// table lacks the code.
				return result;
			}
		}
		else
		{
			// Covers every flag value except 9, including 0, negative values and any value the
			// request sets by default.
			if (cmdMaps07 == null)
			{
				// Builds the 07 table on first use, in the same unguarded lazy pattern as the 97
				// branch above.
				init07();
			}

			// The 07 table has the same set of base and 07-suffixed keys as the 97 table, so the
			// branch decides mainly which A-prefixed ordering the caller gets.
			if (cmdMaps07.containsKey(cmdIR))
			{
				// Returns the shared stored instance, the same object for every later request of
				// this code with a non-9 flag.
				result = cmdMaps07.get(cmdIR);
				// Returns immediately so that a known code never falls through to the pass-through
				// translator.
				return result;
			}
		}
		
		// unknown commands are passed through unchanged
		result = new InfraredCmdTranslater(new String[]{cmdIR}, new String[]{cmdIR });
		
		// The fallback uses the two-array constructor and is built again on every miss. It is
		// never added to either table, so two requests for the same unknown code get two distinct
		// objects.
		return result;
	}

	/**
	 * Fills cmdMaps07 with entries of three kinds. Base keys such as "T0" or "H6" list themselves
	 * in the first array. Keys ending in 07, such as "T007", list that suffixed key and map to the
	 * base code's outputs. A-prefixed keys such as "AT0" list the suffixed key first and the base
	 * key second. Each put adds one key, and later puts of the same key would replace earlier
	 * ones.
	 */
	private static void init07()
	{
		// A new map is assigned before any put, so entries from an earlier build never mix with
		// this one.
		cmdMaps07 = new HashMap<String, InfraredCmdTranslater>();

		// Base entry shape. The first array holds the key, the second holds the same code, and the
		// third holds the code with a colon appended, followed by an empty string. For "T0" that
		// gives {"T0"}, {"T0"} and {"T0:", ""}, so the third array is always twice the length of
		// the second.
		cmdMaps07.put("T0", new InfraredCmdTranslater(new String[]{"T0"}, new String[]{"T0"},
				new String[]{"T0:", ""}));

		cmdMaps07.put("T1", new InfraredCmdTranslater(new String[]{"T1"}, new String[]{"T1"},
				new String[]{"T1:", ""}));

		cmdMaps07.put("T2", new InfraredCmdTranslater(new String[]{"T2"}, new String[]{"T2"},
				new String[]{"T2:", ""}));

		cmdMaps07.put("T3", new InfraredCmdTranslater(new String[]{"T3"}, new String[]{"T3"},
				new String[]{"T3:", ""}));

		cmdMaps07.put("T4", new InfraredCmdTranslater(new String[]{"T4"}, new String[]{"T4"},
				new String[]{"T4:", ""}));

		cmdMaps07.put("T5", new InfraredCmdTranslater(new String[]{"T5"}, new String[]{"T5"},
				new String[]{"T5:", ""}));

		cmdMaps07.put("T6", new InfraredCmdTranslater(new String[]{"T6"}, new String[]{"T6"},
				new String[]{"T6:", ""}));

		cmdMaps07.put("T7", new InfraredCmdTranslater(new String[]{"T7"}, new String[]{"T7"},
				new String[]{"T7:", ""}));

		cmdMaps07.put("T8", new InfraredCmdTranslater(new String[]{"T8"}, new String[]{"T8"},
				new String[]{"T8:", ""}));

		cmdMaps07.put("T9", new InfraredCmdTranslater(new String[]{"T9"}, new String[]{"T9"},
				new String[]{"T9:", ""}));

		cmdMaps07.put("TA", new InfraredCmdTranslater(new String[]{"TA"}, new String[]{"TA"},
				new String[]{"TA:", ""}));

		cmdMaps07.put("TB", new InfraredCmdTranslater(new String[]{"TB"}, new String[]{"TB"},
				new String[]{"TB:", ""}));

		cmdMaps07.put("TC", new InfraredCmdTranslater(new String[]{"TC"}, new String[]{"TC"},
				new String[]{"TC:", ""}));

		cmdMaps07.put("TD", new InfraredCmdTranslater(new String[]{"TD"}, new String[]{"TD"},
				new String[]{"TD:", ""}));

		cmdMaps07.put("TE", new InfraredCmdTranslater(new String[]{"TE"}, new String[]{"TE"},
				new String[]{"TE:", ""}));

		// TF fans out to five codes. The second array is T0 to T4, and the third array pairs each
		// of them with a colon form and an empty string: {"T0:", "", "T1:", "", ..., "T4:", ""},
		// ten elements for five codes.
		cmdMaps07.put("TF", new InfraredCmdTranslater(new String[]{"TF"}, new String[]{"T0",
				"T1", "T2", "T3", "T4"}, new String[]{"T0:", "", "T1:", "", "T2:", "", "T3:",
				"", "T4:", ""}));
		cmdMaps07.put("TG", new InfraredCmdTranslater(new String[]{"TG"}, new String[]{"TG"},
				new String[]{"TG:", ""}));

		cmdMaps07.put("TH", new InfraredCmdTranslater(new String[]{"TH"}, new String[]{"TH"},
				new String[]{"TH:", ""}));

		cmdMaps07.put("TI", new InfraredCmdTranslater(new String[]{"TI"}, new String[]{"TI"},
				new String[]{"TI:", ""}));

		cmdMaps07.put("TJ", new InfraredCmdTranslater(new String[]{"TJ"}, new String[]{"TJ"},
				new String[]{"TJ:", ""}));

		// TK expands to the three codes T8, T9 and TA, each of which also exists as its own base
		// key, and the third array holds six elements in code order.
		cmdMaps07.put("TK", new InfraredCmdTranslater(new String[]{"TK"}, new String[]{"T8",
				"T9", "TA"}, new String[]{"T8:", "", "T9:", "", "TA:", ""}));

		// TL expands to TB, TC and TD, mirroring TK for the next three base codes, and the third
		// array again holds six elements.
		cmdMaps07.put("TL", new InfraredCmdTranslater(new String[]{"TL"}, new String[]{"TB",
				"TC", "TD"}, new String[]{"TB:", "", "TC:", "", "TD:", ""}));

		cmdMaps07.put("TM", new InfraredCmdTranslater(new String[]{"TM"}, new String[]{"TM"},
				new String[]{"TM:", ""}));

		cmdMaps07.put("TN", new InfraredCmdTranslater(new String[]{"TN"}, new String[]{"TN"},
				new String[]{"TN:", ""}));

		cmdMaps07.put("TO", new InfraredCmdTranslater(new String[]{"TO"}, new String[]{"TO"},
				new String[]{"TO:", ""}));

		cmdMaps07.put("TP", new InfraredCmdTranslater(new String[]{"TP"}, new String[]{"TP"},
				new String[]{"TP:", ""}));

		cmdMaps07.put("TQ", new InfraredCmdTranslater(new String[]{"TQ"}, new String[]{"TQ"},
				new String[]{"TQ:", ""}));

		// PA expands to P0 through P3, four codes, so its third array has eight elements. The four
		// P keys that follow are the single-code entries for the same codes.
		cmdMaps07.put("PA", new InfraredCmdTranslater(new String[]{"PA"}, new String[]{"P0",
				"P1", "P2", "P3"}, new String[]{"P0:", "", "P1:", "", "P2:", "", "P3:", ""}));

		cmdMaps07.put("P0", new InfraredCmdTranslater(new String[]{"P0"}, new String[]{"P0"},
				new String[]{"P0:", ""}));

		cmdMaps07.put("P1", new InfraredCmdTranslater(new String[]{"P1"}, new String[]{"P1"},
				new String[]{"P1:", ""}));

		cmdMaps07.put("P2", new InfraredCmdTranslater(new String[]{"P2"}, new String[]{"P2"},
				new String[]{"P2:", ""}));

		cmdMaps07.put("P3", new InfraredCmdTranslater(new String[]{"P3"}, new String[]{"P3"},
				new String[]{"P3:", ""}));

		cmdMaps07.put("R0", new InfraredCmdTranslater(new String[]{"R0"}, new String[]{"R0"},
				new String[]{"R0:", ""}));

		cmdMaps07.put("R1", new InfraredCmdTranslater(new String[]{"R1"}, new String[]{"R1"},
				new String[]{"R1:", ""}));

		cmdMaps07.put("R2", new InfraredCmdTranslater(new String[]{"R2"}, new String[]{"R2"},
				new String[]{"R2:", ""}));

		cmdMaps07.put("R3", new InfraredCmdTranslater(new String[]{"R3"}, new String[]{"R3"},
				new String[]{"R3:", ""}));

		cmdMaps07.put("R4", new InfraredCmdTranslater(new String[]{"R4"}, new String[]{"R4"},
				new String[]{"R4:", ""}));

		cmdMaps07.put("R5", new InfraredCmdTranslater(new String[]{"R5"}, new String[]{"R5"},
				new String[]{"R5:", ""}));

		// RF expands to R0 through R4, five codes and ten third-array elements. R5, R6 and R7 stay
		// outside this group even though they are keys in the table.
		cmdMaps07.put("RF", new InfraredCmdTranslater(new String[]{"RF"}, new String[]{"R0",
				"R1", "R2", "R3", "R4"}, new String[]{"R0:", "", "R1:", "", "R2:", "", "R3:",
				"", "R4:", ""}));

		cmdMaps07.put("R6", new InfraredCmdTranslater(new String[]{"R6"}, new String[]{"R6"},
				new String[]{"R6:", ""}));

		cmdMaps07.put("R7", new InfraredCmdTranslater(new String[]{"R7"}, new String[]{"R7"},
				new String[]{"R7:", ""}));

		cmdMaps07.put("H1", new InfraredCmdTranslater(new String[]{"H1"}, new String[]{"H1"},
				new String[]{"H1:", ""}));

		cmdMaps07.put("H2", new InfraredCmdTranslater(new String[]{"H2"}, new String[]{"H2"},
				new String[]{"H2:", ""}));

		cmdMaps07.put("H3", new InfraredCmdTranslater(new String[]{"H3"}, new String[]{"H3"},
				new String[]{"H3:", ""}));

		cmdMaps07.put("H4", new InfraredCmdTranslater(new String[]{"H4"}, new String[]{"H4"},
				new String[]{"H4:", ""}));

		cmdMaps07.put("H5", new InfraredCmdTranslater(new String[]{"H5"}, new String[]{"H5"},
				new String[]{"H5:", ""}));

		// H6 expands to H60 through H64. Unlike the T, P and R groups, these output codes are not
		// keys in the table, so a direct lookup of "H60" misses and returns the pass-through
		// fallback.
		cmdMaps07.put("H6", new InfraredCmdTranslater(new String[]{"H6"}, new String[]{"H60",
				"H61", "H62", "H63", "H64"}, new String[]{"H60:", "", "H61:", "", "H62:", "",
				"H63:", "", "H64:", ""}));

		cmdMaps07.put("H7", new InfraredCmdTranslater(new String[]{"H7"}, new String[]{"H7"},
				new String[]{"H7:", ""}));

		cmdMaps07.put("H8", new InfraredCmdTranslater(new String[]{"H8"}, new String[]{"H8"},
				new String[]{"H8:", ""}));

		cmdMaps07.put("H9", new InfraredCmdTranslater(new String[]{"H9"}, new String[]{"H9"},
				new String[]{"H9:", ""}));

		cmdMaps07.put("HA", new InfraredCmdTranslater(new String[]{"HA"}, new String[]{"HA"},
				new String[]{"HA:", ""}));

		// HB, HC and HD follow the H6 pattern, each expanding to its own name plus a digit 0 to 4.
		// None of those digit-suffixed codes is a key.
		cmdMaps07.put("HB", new InfraredCmdTranslater(new String[]{"HB"}, new String[]{"HB0",
				"HB1", "HB2", "HB3", "HB4"}, new String[]{"HB0:", "", "HB1:", "", "HB2:", "",
				"HB3:", "", "HB4:", ""}));

		cmdMaps07.put("HC", new InfraredCmdTranslater(new String[]{"HC"}, new String[]{"HC0",
				"HC1", "HC2", "HC3", "HC4"}, new String[]{"HC0:", "", "HC1:", "", "HC2:", "",
				"HC3:", "", "HC4:", ""}));

		cmdMaps07.put("HD", new InfraredCmdTranslater(new String[]{"HD"}, new String[]{"HD0",
				"HD1", "HD2", "HD3", "HD4"}, new String[]{"HD0:", "", "HD1:", "", "HD2:", "",
				"HD3:", "", "HD4:", ""}));

		// XF is the only base entry whose outputs are not all code-shaped. The second array is
		// {"XF", "day"} and the third is {"XF:", "", "day:", ""}, following the same
		// colon-then-empty pairing as every other entry.
		cmdMaps07.put("XF", new InfraredCmdTranslater(new String[]{"XF"}, new String[]{"XF",
				"day"}, new String[]{"XF:", "", "day:", ""}));

		// 07-suffixed entries keep the full key in the first array but strip the suffix in the
		// second and third. For "T007" that gives {"T007"}, {"T0"} and {"T0:", ""}, the same
		// outputs as the base T0 entry.
		cmdMaps07.put("T007", new InfraredCmdTranslater(new String[]{"T007"}, new String[]{"T0"},
				new String[]{"T0:", ""}));

		cmdMaps07.put("T107", new InfraredCmdTranslater(new String[]{"T107"}, new String[]{"T1"},
				new String[]{"T1:", ""}));

		cmdMaps07.put("T207", new InfraredCmdTranslater(new String[]{"T207"}, new String[]{"T2"},
				new String[]{"T2:", ""}));

		cmdMaps07.put("T307", new InfraredCmdTranslater(new String[]{"T307"}, new String[]{"T3"},
				new String[]{"T3:", ""}));

		cmdMaps07.put("T407", new InfraredCmdTranslater(new String[]{"T407"}, new String[]{"T4"},
				new String[]{"T4:", ""}));

		cmdMaps07.put("T507", new InfraredCmdTranslater(new String[]{"T507"}, new String[]{"T5"},
				new String[]{"T5:", ""}));

		cmdMaps07.put("T607", new InfraredCmdTranslater(new String[]{"T607"}, new String[]{"T6"},
				new String[]{"T6:", ""}));

		cmdMaps07.put("T707", new InfraredCmdTranslater(new String[]{"T707"}, new String[]{"T7"},
				new String[]{"T7:", ""}));

		cmdMaps07.put("T807", new InfraredCmdTranslater(new String[]{"T807"}, new String[]{"T8"},
				new String[]{"T8:", ""}));

		cmdMaps07.put("T907", new InfraredCmdTranslater(new String[]{"T907"}, new String[]{"T9"},
				new String[]{"T9:", ""}));

		cmdMaps07.put("TA07", new InfraredCmdTranslater(new String[]{"TA07"}, new String[]{"TA"},
				new String[]{"TA:", ""}));

		cmdMaps07.put("TB07", new InfraredCmdTranslater(new String[]{"TB07"}, new String[]{"TB"},
				new String[]{"TB:", ""}));

		cmdMaps07.put("TC07", new InfraredCmdTranslater(new String[]{"TC07"}, new String[]{"TC"},
				new String[]{"TC:", ""}));

		cmdMaps07.put("TD07", new InfraredCmdTranslater(new String[]{"TD07"}, new String[]{"TD"},
				new String[]{"TD:", ""}));

		// TF07 reuses TF's five-code output, so "TF", "TF07" and "ATF" all end up with identical
		// second and third arrays.
		cmdMaps07.put("TF07", new InfraredCmdTranslater(new String[]{"TF07"}, new String[]{"T0",
				"T1", "T2", "T3", "T4"}, new String[]{"T0:", "", "T1:", "", "T2:", "", "T3:",
				"", "T4:", ""}));

		cmdMaps07.put("TI07", new InfraredCmdTranslater(new String[]{"TI07"}, new String[]{"TI"},
				new String[]{"TI:", ""}));

		cmdMaps07.put("TJ07", new InfraredCmdTranslater(new String[]{"TJ07"}, new String[]{"TJ"},
				new String[]{"TJ:", ""}));

		// TK07 and TL07 carry over the three-code outputs of TK and TL unchanged.
		cmdMaps07.put("TK07", new InfraredCmdTranslater(new String[]{"TK07"}, new String[]{"T8",
				"T9", "TA"}, new String[]{"T8:", "", "T9:", "", "TA:", ""}));

		cmdMaps07.put("TL07", new InfraredCmdTranslater(new String[]{"TL07"}, new String[]{"TB",
				"TC", "TD"}, new String[]{"TB:", "", "TC:", "", "TD:", ""}));

		// PA07 mirrors PA with four outputs, and P007 to P307 mirror the single P keys.
		cmdMaps07.put("PA07", new InfraredCmdTranslater(new String[]{"PA07"}, new String[]{"P0",
				"P1", "P2", "P3"}, new String[]{"P0:", "", "P1:", "", "P2:", "", "P3:", ""}));

		cmdMaps07.put("P007", new InfraredCmdTranslater(new String[]{"P007"}, new String[]{"P0"},
				new String[]{"P0:", ""}));

		cmdMaps07.put("P107", new InfraredCmdTranslater(new String[]{"P107"}, new String[]{"P1"},
				new String[]{"P1:", ""}));

		cmdMaps07.put("P207", new InfraredCmdTranslater(new String[]{"P207"}, new String[]{"P2"},
				new String[]{"P2:", ""}));

		cmdMaps07.put("P307", new InfraredCmdTranslater(new String[]{"P307"}, new String[]{"P3"},
				new String[]{"P3:", ""}));

		cmdMaps07.put("R007", new InfraredCmdTranslater(new String[]{"R007"}, new String[]{"R0"},
				new String[]{"R0:", ""}));

		cmdMaps07.put("R107", new InfraredCmdTranslater(new String[]{"R107"}, new String[]{"R1"},
				new String[]{"R1:", ""}));

		cmdMaps07.put("R207", new InfraredCmdTranslater(new String[]{"R207"}, new String[]{"R2"},
				new String[]{"R2:", ""}));

		cmdMaps07.put("R307", new InfraredCmdTranslater(new String[]{"R307"}, new String[]{"R3"},
				new String[]{"R3:", ""}));

		cmdMaps07.put("R407", new InfraredCmdTranslater(new String[]{"R407"}, new String[]{"R4"},
				new String[]{"R4:", ""}));

		cmdMaps07.put("R507", new InfraredCmdTranslater(new String[]{"R507"}, new String[]{"R5"},
				new String[]{"R5:", ""}));

		// RF07 gives the same R0 to R4 output as RF. R607 follows, but the table holds no R707
		// key.
		cmdMaps07.put("RF07", new InfraredCmdTranslater(new String[]{"RF07"}, new String[]{"R0",
				"R1", "R2", "R3", "R4"}, new String[]{"R0:", "", "R1:", "", "R2:", "", "R3:",
				"", "R4:", ""}));

		cmdMaps07.put("R607", new InfraredCmdTranslater(new String[]{"R607"}, new String[]{"R6"},
				new String[]{"R6:", ""}));

		// S007 to S307 and N007 to N307 map to S0 to S3 and N0 to N3. Those shorter codes are not
		// keys anywhere in this table, so looking up "S0" directly returns the fallback rather
		// than this entry.
		cmdMaps07.put("S007", new InfraredCmdTranslater(new String[]{"S007"}, new String[]{"S0"},
				new String[]{"S0:", ""}));

		cmdMaps07.put("S107", new InfraredCmdTranslater(new String[]{"S107"}, new String[]{"S1"},
				new String[]{"S1:", ""}));

		cmdMaps07.put("S207", new InfraredCmdTranslater(new String[]{"S207"}, new String[]{"S2"},
				new String[]{"S2:", ""}));

		cmdMaps07.put("S307", new InfraredCmdTranslater(new String[]{"S307"}, new String[]{"S3"},
				new String[]{"S3:", ""}));

		cmdMaps07.put("N007", new InfraredCmdTranslater(new String[]{"N007"}, new String[]{"N0"},
				new String[]{"N0:", ""}));

		cmdMaps07.put("N107", new InfraredCmdTranslater(new String[]{"N107"}, new String[]{"N1"},
				new String[]{"N1:", ""}));

		cmdMaps07.put("N207", new InfraredCmdTranslater(new String[]{"N207"}, new String[]{"N2"},
				new String[]{"N2:", ""}));

		cmdMaps07.put("N307", new InfraredCmdTranslater(new String[]{"N307"}, new String[]{"N3"},
				new String[]{"N3:", ""}));

		cmdMaps07.put("H107", new InfraredCmdTranslater(new String[]{"H107"}, new String[]{"H1"},
				new String[]{"H1:", ""}));

		cmdMaps07.put("H207", new InfraredCmdTranslater(new String[]{"H207"}, new String[]{"H2"},
				new String[]{"H2:", ""}));

		cmdMaps07.put("H307", new InfraredCmdTranslater(new String[]{"H307"}, new String[]{"H3"},
				new String[]{"H3:", ""}));

		cmdMaps07.put("H407", new InfraredCmdTranslater(new String[]{"H407"}, new String[]{"H4"},
				new String[]{"H4:", ""}));

		cmdMaps07.put("H507", new InfraredCmdTranslater(new String[]{"H507"}, new String[]{"H5"},
				new String[]{"H5:", ""}));

		// H607 and the HB07, HC07 and HD07 entries reuse the five-code expansions of their base
		// keys.
		cmdMaps07.put("H607", new InfraredCmdTranslater(new String[]{"H607"}, new String[]{"H60",
				"H61", "H62", "H63", "H64"}, new String[]{"H60:", "", "H61:", "", "H62:", "",
				"H63:", "", "H64:", ""}));

		cmdMaps07.put("H707", new InfraredCmdTranslater(new String[]{"H707"}, new String[]{"H7"},
				new String[]{"H7:", ""}));

		cmdMaps07.put("H807", new InfraredCmdTranslater(new String[]{"H807"}, new String[]{"H8"},
				new String[]{"H8:", ""}));

		cmdMaps07.put("H907", new InfraredCmdTranslater(new String[]{"H907"}, new String[]{"H9"},
				new String[]{"H9:", ""}));

		cmdMaps07.put("HA07", new InfraredCmdTranslater(new String[]{"HA07"}, new String[]{"HA"},
				new String[]{"HA:", ""}));

		cmdMaps07.put("HB07", new InfraredCmdTranslater(new String[]{"HB07"}, new String[]{"HB0",
				"HB1", "HB2", "HB3", "HB4"}, new String[]{"HB0:", "", "HB1:", "", "HB2:", "",
				"HB3:", "", "HB4:", ""}));

		cmdMaps07.put("HC07", new InfraredCmdTranslater(new String[]{"HC07"}, new String[]{"HC0",
				"HC1", "HC2", "HC3", "HC4"}, new String[]{"HC0:", "", "HC1:", "", "HC2:", "",
				"HC3:", "", "HC4:", ""}));

		cmdMaps07.put("HD07", new InfraredCmdTranslater(new String[]{"HD07"}, new String[]{"HD0",
				"HD1", "HD2", "HD3", "HD4"}, new String[]{"HD0:", "", "HD1:", "", "HD2:", "",
				"HD3:", "", "HD4:", ""}));

		// X007 expands to X00 through X04. There is no plain "X0" base key, so only this key and
		// AX0 reach that expansion.
		cmdMaps07.put("X007", new InfraredCmdTranslater(new String[]{"X007"}, new String[]{
				"X00", "X01", "X02", "X03", "X04"}, new String[]{"X00:", "", "X01:", "", "X02:",
				"", "X03:", "", "X04:", ""}));

		// XA07, XB07, XC07 and XG07 each map to one code with the suffix removed. None of XA, XB,
		// XC or XG is itself a key.
		cmdMaps07.put("XA07", new InfraredCmdTranslater(new String[]{"XA07"}, new String[]{"XA"},
				new String[]{"XA:", ""}));

		cmdMaps07.put("XB07", new InfraredCmdTranslater(new String[]{"XB07"}, new String[]{"XB"},
				new String[]{"XB:", ""}));

		cmdMaps07.put("XC07", new InfraredCmdTranslater(new String[]{"XC07"}, new String[]{"XC"},
				new String[]{"XC:", ""}));

		cmdMaps07.put("XG07", new InfraredCmdTranslater(new String[]{"XG07"}, new String[]{"XG"},
				new String[]{"XG:", ""}));

		// XF07 expands to XF0 through XF4, which differs from the base XF entry's {"XF", "day"}.
		// The suffixed and unsuffixed forms of this code therefore produce different outputs.
		cmdMaps07.put("XF07", new InfraredCmdTranslater(new String[]{"XF07"}, new String[]{
				"XF0", "XF1", "XF2", "XF3", "XF4"}, new String[]{"XF0:", "", "XF1:", "", "XF2:",
				"", "XF3:", "", "XF4:", ""}));

		cmdMaps07.put("XH07", new InfraredCmdTranslater(new String[]{"XH07"}, new String[]{
				"XH0", "XH1", "XH2", "XH3", "XH4"}, new String[]{"XH0:", "", "XH1:", "", "XH2:",
				"", "XH3:", "", "XH4:", ""}));

		cmdMaps07.put("XI07", new InfraredCmdTranslater(new String[]{"XI07"}, new String[]{
				"XI0", "XI1", "XI2", "XI3", "XI4"}, new String[]{"XI0:", "", "XI1:", "", "XI2:",
				"", "XI3:", "", "XI4:", ""}));

		cmdMaps07.put("XJ07", new InfraredCmdTranslater(new String[]{"XJ07"}, new String[]{
				"XJ0", "XJ1", "XJ2", "XJ3", "XJ4"}, new String[]{"XJ0:", "", "XJ1:", "", "XJ2:",
				"", "XJ3:", "", "XJ4:", ""}));

		cmdMaps07.put("XK07", new InfraredCmdTranslater(new String[]{"XK07"}, new String[]{
				"XK0", "XK1", "XK2", "XK3", "XK4"}, new String[]{"XK0:", "", "XK1:", "", "XK2:",
				"", "XK3:", "", "XK4:", ""}));

		cmdMaps07.put("XL07", new InfraredCmdTranslater(new String[]{"XL07"}, new String[]{
				"XL0", "XL1", "XL2", "XL3", "XL4"}, new String[]{"XL0:", "", "XL1:", "", "XL2:",
				"", "XL3:", "", "XL4:", ""}));

		// D007 expands to D00 through D04. It is the last of the suffixed entries before the
		// A-prefixed group begins.
		cmdMaps07.put("D007", new InfraredCmdTranslater(new String[]{"D007"}, new String[]{
				"D00", "D01", "D02", "D03", "D04"}, new String[]{"D00:", "", "D01:", "", "D02:",
				"", "D03:", "", "D04:", ""}));

		// A-prefixed entries put two codes in the first array, the 07-suffixed key and then the
		// base key, while the second and third arrays match the base entry. For AT0 that gives
		// {"T007", "T0"}, {"T0"} and {"T0:", ""}. The 97 table stores the reverse order in its
		// first array.
		cmdMaps07.put("AT0", new InfraredCmdTranslater(new String[]{"T007", "T0"}, new String[]{
				"T0"}, new String[]{"T0:", ""}));

		cmdMaps07.put("AT1", new InfraredCmdTranslater(new String[]{"T107", "T1"}, new String[]{
				"T1"}, new String[]{"T1:", ""}));

		cmdMaps07.put("AT2", new InfraredCmdTranslater(new String[]{"T207", "T2"}, new String[]{
				"T2"}, new String[]{"T2:", ""}));

		cmdMaps07.put("AT3", new InfraredCmdTranslater(new String[]{"T307", "T3"}, new String[]{
				"T3"}, new String[]{"T3:", ""}));

		cmdMaps07.put("AT4", new InfraredCmdTranslater(new String[]{"T407", "T4"}, new String[]{
				"T4"}, new String[]{"T4:", ""}));

		cmdMaps07.put("AT5", new InfraredCmdTranslater(new String[]{"T507", "T5"}, new String[]{
				"T5"}, new String[]{"T5:", ""}));

		cmdMaps07.put("AT6", new InfraredCmdTranslater(new String[]{"T607", "T6"}, new String[]{
				"T6"}, new String[]{"T6:", ""}));

		cmdMaps07.put("AT7", new InfraredCmdTranslater(new String[]{"T707", "T7"}, new String[]{
				"T7"}, new String[]{"T7:", ""}));

		cmdMaps07.put("AT8", new InfraredCmdTranslater(new String[]{"T807", "T8"}, new String[]{
				"T8"}, new String[]{"T8:", ""}));

		cmdMaps07.put("AT9", new InfraredCmdTranslater(new String[]{"T907", "T9"}, new String[]{
				"T9"}, new String[]{"T9:", ""}));

		cmdMaps07.put("ATA", new InfraredCmdTranslater(new String[]{"TA07", "TA"}, new String[]{
				"TA"}, new String[]{"TA:", ""}));

		cmdMaps07.put("ATB", new InfraredCmdTranslater(new String[]{"TB07", "TB"}, new String[]{
				"TB"}, new String[]{"TB:", ""}));

		cmdMaps07.put("ATC", new InfraredCmdTranslater(new String[]{"TC07", "TC"}, new String[]{
				"TC"}, new String[]{"TC:", ""}));

		cmdMaps07.put("ATD", new InfraredCmdTranslater(new String[]{"TD07", "TD"}, new String[]{
				"TD"}, new String[]{"TD:", ""}));

		// ATE lists only "TE" in its first array. The table has no TE07 key, and ATG, ATH and ATM
		// below follow the same single-code form for TG, TH and TM.
		cmdMaps07.put("ATE", new InfraredCmdTranslater(new String[]{"TE"}, new String[]{"TE"},
				new String[]{"TE:", ""}));

		// ATF keeps the five-code T0 to T4 output of TF while listing TF07 and TF as its two
		// first-array codes.
		cmdMaps07.put("ATF", new InfraredCmdTranslater(new String[]{"TF07", "TF"}, new String[]{
				"T0", "T1", "T2", "T3", "T4"}, new String[]{"T0:", "", "T1:", "", "T2:", "",
				"T3:", "", "T4:", ""}));

		cmdMaps07.put("ATG", new InfraredCmdTranslater(new String[]{"TG"}, new String[]{"TG"},
				new String[]{"TG:", ""}));

		cmdMaps07.put("ATH", new InfraredCmdTranslater(new String[]{"TH"}, new String[]{"TH"},
				new String[]{"TH:", ""}));

		cmdMaps07.put("ATM", new InfraredCmdTranslater(new String[]{"TM"}, new String[]{"TM"},
				new String[]{"TM:", ""}));

		cmdMaps07.put("ATI", new InfraredCmdTranslater(new String[]{"TI07", "TI"}, new String[]{
				"TI"}, new String[]{"TI:", ""}));

		cmdMaps07.put("ATJ", new InfraredCmdTranslater(new String[]{"TJ07", "TJ"}, new String[]{
				"TJ"}, new String[]{"TJ:", ""}));

		// ATK and ATL list the suffixed and base keys of TK and TL and keep their three-code
		// expansions.
		cmdMaps07.put("ATK", new InfraredCmdTranslater(new String[]{"TK07", "TK"}, new String[]{
				"T8", "T9", "TA"}, new String[]{"T8:", "", "T9:", "", "TA:", ""}));

		cmdMaps07.put("ATL", new InfraredCmdTranslater(new String[]{"TL07", "TL"}, new String[]{
				"TB", "TC", "TD"}, new String[]{"TB:", "", "TC:", "", "TD:", ""}));

		// APA carries PA's four outputs. AP0 to AP3 pair each P007-style key with its base key.
		cmdMaps07.put("APA", new InfraredCmdTranslater(new String[]{"PA07", "PA"}, new String[]{
				"P0", "P1", "P2", "P3"}, new String[]{"P0:", "", "P1:", "", "P2:", "", "P3:", ""}));

		cmdMaps07.put("AP0", new InfraredCmdTranslater(new String[]{"P007", "P0"}, new String[]{
				"P0"}, new String[]{"P0:", ""}));

		cmdMaps07.put("AP1", new InfraredCmdTranslater(new String[]{"P107", "P1"}, new String[]{
				"P1"}, new String[]{"P1:", ""}));

		cmdMaps07.put("AP2", new InfraredCmdTranslater(new String[]{"P207", "P2"}, new String[]{
				"P2"}, new String[]{"P2:", ""}));

		cmdMaps07.put("AP3", new InfraredCmdTranslater(new String[]{"P307", "P3"}, new String[]{
				"P3"}, new String[]{"P3:", ""}));

		cmdMaps07.put("AR0", new InfraredCmdTranslater(new String[]{"R007", "R0"}, new String[]{
				"R0"}, new String[]{"R0:", ""}));

		cmdMaps07.put("AR1", new InfraredCmdTranslater(new String[]{"R107", "R1"}, new String[]{
				"R1"}, new String[]{"R1:", ""}));

		cmdMaps07.put("AR2", new InfraredCmdTranslater(new String[]{"R207", "R2"}, new String[]{
				"R2"}, new String[]{"R2:", ""}));

		cmdMaps07.put("AR3", new InfraredCmdTranslater(new String[]{"R307", "R3"}, new String[]{
				"R3"}, new String[]{"R3:", ""}));

		cmdMaps07.put("AR4", new InfraredCmdTranslater(new String[]{"R407", "R4"}, new String[]{
				"R4"}, new String[]{"R4:", ""}));

		cmdMaps07.put("AR5", new InfraredCmdTranslater(new String[]{"R507", "R5"}, new String[]{
				"R5"}, new String[]{"R5:", ""}));

		// ARF lists RF07 then RF and produces R0 to R4. It sits between AR5 and AR6, matching
		// where RF sits among the base R keys.
		cmdMaps07.put("ARF", new InfraredCmdTranslater(new String[]{"RF07", "RF"}, new String[]{
				"R0", "R1", "R2", "R3", "R4"}, new String[]{"R0:", "", "R1:", "", "R2:", "",
				"R3:", "", "R4:", ""}));

		cmdMaps07.put("AR6", new InfraredCmdTranslater(new String[]{"R607", "R6"}, new String[]{
				"R6"}, new String[]{"R6:", ""}));

		// AR7 lists only "R7". No R707 key exists, so unlike AR0 to AR6 there is no suffixed code
		// to put first.
		cmdMaps07.put("AR7", new InfraredCmdTranslater(new String[]{"R7"}, new String[]{"R7"},
				new String[]{"R7:", ""}));

		// AS0 to AS3 and AN0 to AN3 list only the 07-suffixed code, because S0 to S3 and N0 to N3
		// have no base keys of their own.
		cmdMaps07.put("AS0", new InfraredCmdTranslater(new String[]{"S007"}, new String[]{"S0"},
				new String[]{"S0:", ""}));

		cmdMaps07.put("AS1", new InfraredCmdTranslater(new String[]{"S107"}, new String[]{"S1"},
				new String[]{"S1:", ""}));

		cmdMaps07.put("AS2", new InfraredCmdTranslater(new String[]{"S207"}, new String[]{"S2"},
				new String[]{"S2:", ""}));

		cmdMaps07.put("AS3", new InfraredCmdTranslater(new String[]{"S307"}, new String[]{"S3"},
				new String[]{"S3:", ""}));

		cmdMaps07.put("AN0", new InfraredCmdTranslater(new String[]{"N007"}, new String[]{"N0"},
				new String[]{"N0:", ""}));

		cmdMaps07.put("AN1", new InfraredCmdTranslater(new String[]{"N107"}, new String[]{"N1"},
				new String[]{"N1:", ""}));

		cmdMaps07.put("AN2", new InfraredCmdTranslater(new String[]{"N207"}, new String[]{"N2"},
				new String[]{"N2:", ""}));

		cmdMaps07.put("AN3", new InfraredCmdTranslater(new String[]{"N307"}, new String[]{"N3"},
				new String[]{"N3:", ""}));

		cmdMaps07.put("AH1", new InfraredCmdTranslater(new String[]{"H107", "H1"}, new String[]{
				"H1"}, new String[]{"H1:", ""}));

		cmdMaps07.put("AH2", new InfraredCmdTranslater(new String[]{"H207", "H2"}, new String[]{
				"H2"}, new String[]{"H2:", ""}));

		cmdMaps07.put("AH3", new InfraredCmdTranslater(new String[]{"H307", "H3"}, new String[]{
				"H3"}, new String[]{"H3:", ""}));

		cmdMaps07.put("AH4", new InfraredCmdTranslater(new String[]{"H407", "H4"}, new String[]{
				"H4"}, new String[]{"H4:", ""}));

		cmdMaps07.put("AH5", new InfraredCmdTranslater(new String[]{"H507", "H5"}, new String[]{
				"H5"}, new String[]{"H5:", ""}));

		// AH6 lists H607 and H6 and keeps the H60 to H64 expansion. AHB, AHC and AHD below do the
		// same for their groups.
		cmdMaps07.put("AH6", new InfraredCmdTranslater(new String[]{"H607", "H6"}, new String[]{
				"H60", "H61", "H62", "H63", "H64"}, new String[]{"H60:", "", "H61:", "", "H62:",
				"", "H63:", "", "H64:", ""}));

		cmdMaps07.put("AH7", new InfraredCmdTranslater(new String[]{"H707", "H7"}, new String[]{
				"H7"}, new String[]{"H7:", ""}));

		cmdMaps07.put("AH8", new InfraredCmdTranslater(new String[]{"H807", "H8"}, new String[]{
				"H8"}, new String[]{"H8:", ""}));

		cmdMaps07.put("AH9", new InfraredCmdTranslater(new String[]{"H907", "H9"}, new String[]{
				"H9"}, new String[]{"H9:", ""}));

		cmdMaps07.put("AHA", new InfraredCmdTranslater(new String[]{"HA07", "HA"}, new String[]{
				"HA"}, new String[]{"HA:", ""}));

		cmdMaps07.put("AHB", new InfraredCmdTranslater(new String[]{"HB07", "HB"}, new String[]{
				"HB0", "HB1", "HB2", "HB3", "HB4"}, new String[]{"HB0:", "", "HB1:", "", "HB2:",
				"", "HB3:", "", "HB4:", ""}));

		cmdMaps07.put("AHC", new InfraredCmdTranslater(new String[]{"HC07", "HC"}, new String[]{
				"HC0", "HC1", "HC2", "HC3", "HC4"}, new String[]{"HC0:", "", "HC1:", "", "HC2:",
				"", "HC3:", "", "HC4:", ""}));

		cmdMaps07.put("AHD", new InfraredCmdTranslater(new String[]{"HD07", "HD"}, new String[]{
				"HD0", "HD1", "HD2", "HD3", "HD4"}, new String[]{"HD0:", "", "HD1:", "", "HD2:",
				"", "HD3:", "", "HD4:", ""}));

		// AX0 and the AXA to AXC entries list only their 07-suffixed code, as no X0, XA, XB or XC
		// base key exists.
		cmdMaps07.put("AX0", new InfraredCmdTranslater(new String[]{"X007"}, new String[]{
				"X00", "X01", "X02", "X03", "X04"}, new String[]{"X00:", "", "X01:", "", "X02:",
				"", "X03:", "", "X04:", ""}));

		cmdMaps07.put("AXA", new InfraredCmdTranslater(new String[]{"XA07"}, new String[]{"XA"},
				new String[]{"XA:", ""}));

		cmdMaps07.put("AXB", new InfraredCmdTranslater(new String[]{"XB07"}, new String[]{"XB"},
				new String[]{"XB:", ""}));

		cmdMaps07.put("AXC", new InfraredCmdTranslater(new String[]{"XC07"}, new String[]{"XC"},
				new String[]{"XC:", ""}));

		cmdMaps07.put("AXG", new InfraredCmdTranslater(new String[]{"XG07", "XF"}, new String[]{
				"XG"}, new String[]{"XG:", ""}));

		// AXF lists XF07 then XF but takes its outputs from XF07, XF0 to XF4, not from the base XF
		// entry's XF and "day".
		cmdMaps07.put("AXF", new InfraredCmdTranslater(new String[]{"XF07", "XF"}, new String[]{
				"XF0", "XF1", "XF2", "XF3", "XF4"}, new String[]{"XF0:", "", "XF1:", "", "XF2:",
				"", "XF3:", "", "XF4:", ""}));

		// AXH to AXL each list only the suffixed key and reuse its five-code expansion.
		cmdMaps07.put("AXH", new InfraredCmdTranslater(new String[]{"XH07"}, new String[]{
				"XH0", "XH1", "XH2", "XH3", "XH4"}, new String[]{"XH0:", "", "XH1:", "", "XH2:",
				"", "XH3:", "", "XH4:", ""}));

		cmdMaps07.put("AXI", new InfraredCmdTranslater(new String[]{"XI07"}, new String[]{
				"XI0", "XI1", "XI2", "XI3", "XI4"}, new String[]{"XI0:", "", "XI1:", "", "XI2:",
				"", "XI3:", "", "XI4:", ""}));

		cmdMaps07.put("AXJ", new InfraredCmdTranslater(new String[]{"XJ07"}, new String[]{
				"XJ0", "XJ1", "XJ2", "XJ3", "XJ4"}, new String[]{"XJ0:", "", "XJ1:", "", "XJ2:",
				"", "XJ3:", "", "XJ4:", ""}));

		cmdMaps07.put("AXK", new InfraredCmdTranslater(new String[]{"XK07"}, new String[]{
				"XK0", "XK1", "XK2", "XK3", "XK4"}, new String[]{"XK0:", "", "XK1:", "", "XK2:",
				"", "XK3:", "", "XK4:", ""}));

		cmdMaps07.put("AXL", new InfraredCmdTranslater(new String[]{"XL07"}, new String[]{
				"XL0", "XL1", "XL2", "XL3", "XL4"}, new String[]{"XL0:", "", "XL1:", "", "XL2:",
				"", "XL3:", "", "XL4:", ""}));

		// AD0 is the final entry. It lists D007 alone and gives D00 through D04, the same outputs
		// as the D007 key.
		cmdMaps07.put("AD0", new InfraredCmdTranslater(new String[]{"D007"}, new String[]{
				"D00", "D01", "D02", "D03", "D04"}, new String[]{"D00:", "", "D01:", "", "D02:",
				"", "D03:", "", "D04:", ""}));

	}

	/**
	 * Fills cmdMaps97 with the same kinds of key as init07 and, for base and 07-suffixed keys, the
	 * same arrays. Only the A-prefixed entries differ, listing the base code first and the
	 * suffixed code second wherever both appear.
	 */
	private static void init97()
	{
		// Replaces any previous 97 map before the puts, so the field never holds a mix of two
		// builds.
		cmdMaps97 = new HashMap<String, InfraredCmdTranslater>();
		// Base entries have the same shape as in the 07 table: key, key, then key with a colon and
		// an empty string.
		cmdMaps97.put("T0", new InfraredCmdTranslater(new String[]{"T0"}, new String[]{"T0"},
				new String[]{"T0:", ""}));
		cmdMaps97.put("T1", new InfraredCmdTranslater(new String[]{"T1"}, new String[]{"T1"},
				new String[]{"T1:", ""}));
		cmdMaps97.put("T2", new InfraredCmdTranslater(new String[]{"T2"}, new String[]{"T2"},
				new String[]{"T2:", ""}));
		cmdMaps97.put("T3", new InfraredCmdTranslater(new String[]{"T3"}, new String[]{"T3"},
				new String[]{"T3:", ""}));
		cmdMaps97.put("T4", new InfraredCmdTranslater(new String[]{"T4"}, new String[]{"T4"},
				new String[]{"T4:", ""}));
		cmdMaps97.put("T5", new InfraredCmdTranslater(new String[]{"T5"}, new String[]{"T5"},
				new String[]{"T5:", ""}));
		cmdMaps97.put("T6", new InfraredCmdTranslater(new String[]{"T6"}, new String[]{"T6"},
				new String[]{"T6:", ""}));
		cmdMaps97.put("T7", new InfraredCmdTranslater(new String[]{"T7"}, new String[]{"T7"},
				new String[]{"T7:", ""}));
		cmdMaps97.put("T8", new InfraredCmdTranslater(new String[]{"T8"}, new String[]{"T8"},
				new String[]{"T8:", ""}));
		cmdMaps97.put("T9", new InfraredCmdTranslater(new String[]{"T9"}, new String[]{"T9"},
				new String[]{"T9:", ""}));
		cmdMaps97.put("TA", new InfraredCmdTranslater(new String[]{"TA"}, new String[]{"TA"},
				new String[]{"TA:", ""}));
		cmdMaps97.put("TB", new InfraredCmdTranslater(new String[]{"TB"}, new String[]{"TB"},
				new String[]{"TB:", ""}));
		cmdMaps97.put("TC", new InfraredCmdTranslater(new String[]{"TC"}, new String[]{"TC"},
				new String[]{"TC:", ""}));
		cmdMaps97.put("TD", new InfraredCmdTranslater(new String[]{"TD"}, new String[]{"TD"},
				new String[]{"TD:", ""}));
		cmdMaps97.put("TE", new InfraredCmdTranslater(new String[]{"TE"}, new String[]{"TE"},
				new String[]{"TE:", ""}));
		// TF fans out to T0 to T4 here as well, with ten third-array elements in code order.
		cmdMaps97.put("TF", new InfraredCmdTranslater(new String[]{"TF"}, new String[]{"T0",
				"T1", "T2", "T3", "T4"}, new String[]{"T0:", "", "T1:", "", "T2:", "", "T3:",
				"", "T4:", ""}));
		cmdMaps97.put("TG", new InfraredCmdTranslater(new String[]{"TG"}, new String[]{"TG"},
				new String[]{"TG:", ""}));
		cmdMaps97.put("TH", new InfraredCmdTranslater(new String[]{"TH"}, new String[]{"TH"},
				new String[]{"TH:", ""}));
		cmdMaps97.put("TI", new InfraredCmdTranslater(new String[]{"TI"}, new String[]{"TI"},
				new String[]{"TI:", ""}));
		cmdMaps97.put("TJ", new InfraredCmdTranslater(new String[]{"TJ"}, new String[]{"TJ"},
				new String[]{"TJ:", ""}));
		// TK and TL expand to T8, T9, TA and to TB, TC, TD, exactly as in the 07 table.
		cmdMaps97.put("TK", new InfraredCmdTranslater(new String[]{"TK"}, new String[]{"T8",
				"T9", "TA"}, new String[]{"T8:", "", "T9:", "", "TA:", ""}));
		cmdMaps97.put("TL", new InfraredCmdTranslater(new String[]{"TL"}, new String[]{"TB",
				"TC", "TD"}, new String[]{"TB:", "", "TC:", "", "TD:", ""}));
		cmdMaps97.put("TM", new InfraredCmdTranslater(new String[]{"TM"}, new String[]{"TM"},
				new String[]{"TM:", ""}));
		cmdMaps97.put("TN", new InfraredCmdTranslater(new String[]{"TN"}, new String[]{"TN"},
				new String[]{"TN:", ""}));
		cmdMaps97.put("TO", new InfraredCmdTranslater(new String[]{"TO"}, new String[]{"TO"},
				new String[]{"TO:", ""}));
		cmdMaps97.put("TP", new InfraredCmdTranslater(new String[]{"TP"}, new String[]{"TP"},
				new String[]{"TP:", ""}));
		cmdMaps97.put("TQ", new InfraredCmdTranslater(new String[]{"TQ"}, new String[]{"TQ"},
				new String[]{"TQ:", ""}));
		cmdMaps97.put("PA", new InfraredCmdTranslater(new String[]{"PA"}, new String[]{"P0",
				"P1", "P2", "P3"}, new String[]{"P0:", "", "P1:", "", "P2:", "", "P3:", ""}));
		cmdMaps97.put("P0", new InfraredCmdTranslater(new String[]{"P0"}, new String[]{"P0"},
				new String[]{"P0:", ""}));
		cmdMaps97.put("P1", new InfraredCmdTranslater(new String[]{"P1"}, new String[]{"P1"},
				new String[]{"P1:", ""}));
		cmdMaps97.put("P2", new InfraredCmdTranslater(new String[]{"P2"}, new String[]{"P2"},
				new String[]{"P2:", ""}));
		cmdMaps97.put("P3", new InfraredCmdTranslater(new String[]{"P3"}, new String[]{"P3"},
				new String[]{"P3:", ""}));
		cmdMaps97.put("R0", new InfraredCmdTranslater(new String[]{"R0"}, new String[]{"R0"},
				new String[]{"R0:", ""}));
		cmdMaps97.put("R1", new InfraredCmdTranslater(new String[]{"R1"}, new String[]{"R1"},
				new String[]{"R1:", ""}));
		cmdMaps97.put("R2", new InfraredCmdTranslater(new String[]{"R2"}, new String[]{"R2"},
				new String[]{"R2:", ""}));
		cmdMaps97.put("R3", new InfraredCmdTranslater(new String[]{"R3"}, new String[]{"R3"},
				new String[]{"R3:", ""}));
		cmdMaps97.put("R4", new InfraredCmdTranslater(new String[]{"R4"}, new String[]{"R4"},
				new String[]{"R4:", ""}));
		cmdMaps97.put("R5", new InfraredCmdTranslater(new String[]{"R5"}, new String[]{"R5"},
				new String[]{"R5:", ""}));
		// RF expands to R0 through R4, and R6 and R7 follow as separate single-code keys.
		cmdMaps97.put("RF", new InfraredCmdTranslater(new String[]{"RF"}, new String[]{"R0",
				"R1", "R2", "R3", "R4"}, new String[]{"R0:", "", "R1:", "", "R2:", "", "R3:",
				"", "R4:", ""}));
		cmdMaps97.put("R6", new InfraredCmdTranslater(new String[]{"R6"}, new String[]{"R6"},
				new String[]{"R6:", ""}));
		cmdMaps97.put("R7", new InfraredCmdTranslater(new String[]{"R7"}, new String[]{"R7"},
				new String[]{"R7:", ""}));
		cmdMaps97.put("H1", new InfraredCmdTranslater(new String[]{"H1"}, new String[]{"H1"},
				new String[]{"H1:", ""}));
		cmdMaps97.put("H2", new InfraredCmdTranslater(new String[]{"H2"}, new String[]{"H2"},
				new String[]{"H2:", ""}));
		cmdMaps97.put("H3", new InfraredCmdTranslater(new String[]{"H3"}, new String[]{"H3"},
				new String[]{"H3:", ""}));
		cmdMaps97.put("H4", new InfraredCmdTranslater(new String[]{"H4"}, new String[]{"H4"},
				new String[]{"H4:", ""}));
		cmdMaps97.put("H5", new InfraredCmdTranslater(new String[]{"H5"}, new String[]{"H5"},
				new String[]{"H5:", ""}));
		// H6, HB, HC and HD expand to digit-suffixed codes that are not keys in this table either.
		cmdMaps97.put("H6", new InfraredCmdTranslater(new String[]{"H6"}, new String[]{"H60",
				"H61", "H62", "H63", "H64"}, new String[]{"H60:", "", "H61:", "", "H62:", "",
				"H63:", "", "H64:", ""}));
		cmdMaps97.put("H7", new InfraredCmdTranslater(new String[]{"H7"}, new String[]{"H7"},
				new String[]{"H7:", ""}));
		cmdMaps97.put("H8", new InfraredCmdTranslater(new String[]{"H8"}, new String[]{"H8"},
				new String[]{"H8:", ""}));
		cmdMaps97.put("H9", new InfraredCmdTranslater(new String[]{"H9"}, new String[]{"H9"},
				new String[]{"H9:", ""}));
		cmdMaps97.put("HA", new InfraredCmdTranslater(new String[]{"HA"}, new String[]{"HA"},
				new String[]{"HA:", ""}));
		cmdMaps97.put("HB", new InfraredCmdTranslater(new String[]{"HB"}, new String[]{"HB0",
				"HB1", "HB2", "HB3", "HB4"}, new String[]{"HB0:", "", "HB1:", "", "HB2:", "",
				"HB3:", "", "HB4:", ""}));
		cmdMaps97.put("HC", new InfraredCmdTranslater(new String[]{"HC"}, new String[]{"HC0",
				"HC1", "HC2", "HC3", "HC4"}, new String[]{"HC0:", "", "HC1:", "", "HC2:", "",
				"HC3:", "", "HC4:", ""}));
		cmdMaps97.put("HD", new InfraredCmdTranslater(new String[]{"HD"}, new String[]{"HD0",
				"HD1", "HD2", "HD3", "HD4"}, new String[]{"HD0:", "", "HD1:", "", "HD2:", "",
				"HD3:", "", "HD4:", ""}));
		// XF again pairs "XF" with "day" in its second array.
		cmdMaps97.put("XF", new InfraredCmdTranslater(new String[]{"XF"}, new String[]{"XF",
				"day"}, new String[]{"XF:", "", "day:", ""}));
		// 07-suffixed keys strip the suffix in their outputs, identical to the 07 table: "T007"
		// gives {"T0"} and {"T0:", ""}.
		cmdMaps97.put("T007", new InfraredCmdTranslater(new String[]{"T007"}, new String[]{"T0"},
				new String[]{"T0:", ""}));
		cmdMaps97.put("T107", new InfraredCmdTranslater(new String[]{"T107"}, new String[]{"T1"},
				new String[]{"T1:", ""}));
		cmdMaps97.put("T207", new InfraredCmdTranslater(new String[]{"T207"}, new String[]{"T2"},
				new String[]{"T2:", ""}));
		cmdMaps97.put("T307", new InfraredCmdTranslater(new String[]{"T307"}, new String[]{"T3"},
				new String[]{"T3:", ""}));
		cmdMaps97.put("T407", new InfraredCmdTranslater(new String[]{"T407"}, new String[]{"T4"},
				new String[]{"T4:", ""}));
		cmdMaps97.put("T507", new InfraredCmdTranslater(new String[]{"T507"}, new String[]{"T5"},
				new String[]{"T5:", ""}));
		cmdMaps97.put("T607", new InfraredCmdTranslater(new String[]{"T607"}, new String[]{"T6"},
				new String[]{"T6:", ""}));
		cmdMaps97.put("T707", new InfraredCmdTranslater(new String[]{"T707"}, new String[]{"T7"},
				new String[]{"T7:", ""}));
		cmdMaps97.put("T807", new InfraredCmdTranslater(new String[]{"T807"}, new String[]{"T8"},
				new String[]{"T8:", ""}));
		cmdMaps97.put("T907", new InfraredCmdTranslater(new String[]{"T907"}, new String[]{"T9"},
				new String[]{"T9:", ""}));
		cmdMaps97.put("TA07", new InfraredCmdTranslater(new String[]{"TA07"}, new String[]{"TA"},
				new String[]{"TA:", ""}));
		cmdMaps97.put("TB07", new InfraredCmdTranslater(new String[]{"TB07"}, new String[]{"TB"},
				new String[]{"TB:", ""}));
		cmdMaps97.put("TC07", new InfraredCmdTranslater(new String[]{"TC07"}, new String[]{"TC"},
				new String[]{"TC:", ""}));
		cmdMaps97.put("TD07", new InfraredCmdTranslater(new String[]{"TD07"}, new String[]{"TD"},
				new String[]{"TD:", ""}));
		cmdMaps97.put("TF07", new InfraredCmdTranslater(new String[]{"TF07"}, new String[]{"T0",
				"T1", "T2", "T3", "T4"}, new String[]{"T0:", "", "T1:", "", "T2:", "", "T3:",
				"", "T4:", ""}));
		cmdMaps97.put("TI07", new InfraredCmdTranslater(new String[]{"TI07"}, new String[]{"TI"},
				new String[]{"TI:", ""}));
		cmdMaps97.put("TJ07", new InfraredCmdTranslater(new String[]{"TJ07"}, new String[]{"TJ"},
				new String[]{"TJ:", ""}));
		cmdMaps97.put("TK07", new InfraredCmdTranslater(new String[]{"TK07"}, new String[]{"T8",
				"T9", "TA"}, new String[]{"T8:", "", "T9:", "", "TA:", ""}));
		cmdMaps97.put("TL07", new InfraredCmdTranslater(new String[]{"TL07"}, new String[]{"TB",
				"TC", "TD"}, new String[]{"TB:", "", "TC:", "", "TD:", ""}));
		cmdMaps97.put("PA07", new InfraredCmdTranslater(new String[]{"PA07"}, new String[]{"P0",
				"P1", "P2", "P3"}, new String[]{"P0:", "", "P1:", "", "P2:", "", "P3:", ""}));
		cmdMaps97.put("P007", new InfraredCmdTranslater(new String[]{"P007"}, new String[]{"P0"},
				new String[]{"P0:", ""}));
		cmdMaps97.put("P107", new InfraredCmdTranslater(new String[]{"P107"}, new String[]{"P1"},
				new String[]{"P1:", ""}));
		cmdMaps97.put("P207", new InfraredCmdTranslater(new String[]{"P207"}, new String[]{"P2"},
				new String[]{"P2:", ""}));
		cmdMaps97.put("P307", new InfraredCmdTranslater(new String[]{"P307"}, new String[]{"P3"},
				new String[]{"P3:", ""}));
		cmdMaps97.put("R007", new InfraredCmdTranslater(new String[]{"R007"}, new String[]{"R0"},
				new String[]{"R0:", ""}));
		cmdMaps97.put("R107", new InfraredCmdTranslater(new String[]{"R107"}, new String[]{"R1"},
				new String[]{"R1:", ""}));
		cmdMaps97.put("R207", new InfraredCmdTranslater(new String[]{"R207"}, new String[]{"R2"},
				new String[]{"R2:", ""}));
		cmdMaps97.put("R307", new InfraredCmdTranslater(new String[]{"R307"}, new String[]{"R3"},
				new String[]{"R3:", ""}));
		cmdMaps97.put("R407", new InfraredCmdTranslater(new String[]{"R407"}, new String[]{"R4"},
				new String[]{"R4:", ""}));
		cmdMaps97.put("R507", new InfraredCmdTranslater(new String[]{"R507"}, new String[]{"R5"},
				new String[]{"R5:", ""}));
		cmdMaps97.put("RF07", new InfraredCmdTranslater(new String[]{"RF07"}, new String[]{"R0",
				"R1", "R2", "R3", "R4"}, new String[]{"R0:", "", "R1:", "", "R2:", "", "R3:",
				"", "R4:", ""}));
		cmdMaps97.put("R607", new InfraredCmdTranslater(new String[]{"R607"}, new String[]{"R6"},
				new String[]{"R6:", ""}));
		// S and N suffixed keys map to S0 to S3 and N0 to N3, codes with no base entry here.
		cmdMaps97.put("S007", new InfraredCmdTranslater(new String[]{"S007"}, new String[]{"S0"},
				new String[]{"S0:", ""}));
		cmdMaps97.put("S107", new InfraredCmdTranslater(new String[]{"S107"}, new String[]{"S1"},
				new String[]{"S1:", ""}));
		cmdMaps97.put("S207", new InfraredCmdTranslater(new String[]{"S207"}, new String[]{"S2"},
				new String[]{"S2:", ""}));
		cmdMaps97.put("S307", new InfraredCmdTranslater(new String[]{"S307"}, new String[]{"S3"},
				new String[]{"S3:", ""}));
		cmdMaps97.put("N007", new InfraredCmdTranslater(new String[]{"N007"}, new String[]{"N0"},
				new String[]{"N0:", ""}));
		cmdMaps97.put("N107", new InfraredCmdTranslater(new String[]{"N107"}, new String[]{"N1"},
				new String[]{"N1:", ""}));
		cmdMaps97.put("N207", new InfraredCmdTranslater(new String[]{"N207"}, new String[]{"N2"},
				new String[]{"N2:", ""}));
		cmdMaps97.put("N307", new InfraredCmdTranslater(new String[]{"N307"}, new String[]{"N3"},
				new String[]{"N3:", ""}));
		cmdMaps97.put("H107", new InfraredCmdTranslater(new String[]{"H107"}, new String[]{"H1"},
				new String[]{"H1:", ""}));
		cmdMaps97.put("H207", new InfraredCmdTranslater(new String[]{"H207"}, new String[]{"H2"},
				new String[]{"H2:", ""}));
		cmdMaps97.put("H307", new InfraredCmdTranslater(new String[]{"H307"}, new String[]{"H3"},
				new String[]{"H3:", ""}));
		cmdMaps97.put("H407", new InfraredCmdTranslater(new String[]{"H407"}, new String[]{"H4"},
				new String[]{"H4:", ""}));
		cmdMaps97.put("H507", new InfraredCmdTranslater(new String[]{"H507"}, new String[]{"H5"},
				new String[]{"H5:", ""}));
		cmdMaps97.put("H607", new InfraredCmdTranslater(new String[]{"H607"}, new String[]{"H60",
				"H61", "H62", "H63", "H64"}, new String[]{"H60:", "", "H61:", "", "H62:", "",
				"H63:", "", "H64:", ""}));
		cmdMaps97.put("H707", new InfraredCmdTranslater(new String[]{"H707"}, new String[]{"H7"},
				new String[]{"H7:", ""}));
		cmdMaps97.put("H807", new InfraredCmdTranslater(new String[]{"H807"}, new String[]{"H8"},
				new String[]{"H8:", ""}));
		cmdMaps97.put("H907", new InfraredCmdTranslater(new String[]{"H907"}, new String[]{"H9"},
				new String[]{"H9:", ""}));
		cmdMaps97.put("HA07", new InfraredCmdTranslater(new String[]{"HA07"}, new String[]{"HA"},
				new String[]{"HA:", ""}));
		cmdMaps97.put("HB07", new InfraredCmdTranslater(new String[]{"HB07"}, new String[]{"HB0",
				"HB1", "HB2", "HB3", "HB4"}, new String[]{"HB0:", "", "HB1:", "", "HB2:", "",
				"HB3:", "", "HB4:", ""}));
		cmdMaps97.put("HC07", new InfraredCmdTranslater(new String[]{"HC07"}, new String[]{"HC0",
				"HC1", "HC2", "HC3", "HC4"}, new String[]{"HC0:", "", "HC1:", "", "HC2:", "",
				"HC3:", "", "HC4:", ""}));
		cmdMaps97.put("HD07", new InfraredCmdTranslater(new String[]{"HD07"}, new String[]{"HD0",
				"HD1", "HD2", "HD3", "HD4"}, new String[]{"HD0:", "", "HD1:", "", "HD2:", "",
				"HD3:", "", "HD4:", ""}));
		cmdMaps97.put("X007", new InfraredCmdTranslater(new String[]{"X007"}, new String[]{
				"X00", "X01", "X02", "X03", "X04"}, new String[]{"X00:", "", "X01:", "", "X02:",
				"", "X03:", "", "X04:", ""}));
		cmdMaps97.put("XA07", new InfraredCmdTranslater(new String[]{"XA07"}, new String[]{"XA"},
				new String[]{"XA:", ""}));
		cmdMaps97.put("XB07", new InfraredCmdTranslater(new String[]{"XB07"}, new String[]{"XB"},
				new String[]{"XB:", ""}));
		cmdMaps97.put("XC07", new InfraredCmdTranslater(new String[]{"XC07"}, new String[]{"XC"},
				new String[]{"XC:", ""}));
		cmdMaps97.put("XG07", new InfraredCmdTranslater(new String[]{"XG07"}, new String[]{"XG"},
				new String[]{"XG:", ""}));
		// XF07 expands to XF0 through XF4, unlike the base XF key's XF and "day" pair.
		cmdMaps97.put("XF07", new InfraredCmdTranslater(new String[]{"XF07"}, new String[]{
				"XF0", "XF1", "XF2", "XF3", "XF4"}, new String[]{"XF0:", "", "XF1:", "", "XF2:",
				"", "XF3:", "", "XF4:", ""}));
		cmdMaps97.put("XH07", new InfraredCmdTranslater(new String[]{"XH07"}, new String[]{
				"XH0", "XH1", "XH2", "XH3", "XH4"}, new String[]{"XH0:", "", "XH1:", "", "XH2:",
				"", "XH3:", "", "XH4:", ""}));
		cmdMaps97.put("XI07", new InfraredCmdTranslater(new String[]{"XI07"}, new String[]{
				"XI0", "XI1", "XI2", "XI3", "XI4"}, new String[]{"XI0:", "", "XI1:", "", "XI2:",
				"", "XI3:", "", "XI4:", ""}));
		cmdMaps97.put("XJ07", new InfraredCmdTranslater(new String[]{"XJ07"}, new String[]{
				"XJ0", "XJ1", "XJ2", "XJ3", "XJ4"}, new String[]{"XJ0:", "", "XJ1:", "", "XJ2:",
				"", "XJ3:", "", "XJ4:", ""}));
		cmdMaps97.put("XK07", new InfraredCmdTranslater(new String[]{"XK07"}, new String[]{
				"XK0", "XK1", "XK2", "XK3", "XK4"}, new String[]{"XK0:", "", "XK1:", "", "XK2:",
				"", "XK3:", "", "XK4:", ""}));
		cmdMaps97.put("XL07", new InfraredCmdTranslater(new String[]{"XL07"}, new String[]{
				"XL0", "XL1", "XL2", "XL3", "XL4"}, new String[]{"XL0:", "", "XL1:", "", "XL2:",
				"", "XL3:", "", "XL4:", ""}));
		cmdMaps97.put("D007", new InfraredCmdTranslater(new String[]{"D007"}, new String[]{
				"D00", "D01", "D02", "D03", "D04"}, new String[]{"D00:", "", "D01:", "", "D02:",
				"", "D03:", "", "D04:", ""}));
		// A-prefixed entries list the base key first and the 07-suffixed key second, the reverse
		// of the 07 table. AT0 gives {"T0", "T007"}, {"T0"} and {"T0:", ""}, so code that reads
		// the first element sees "T0" here and "T007" under any other flag.
		cmdMaps97.put("AT0", new InfraredCmdTranslater(new String[]{"T0", "T007"}, new String[]{
				"T0"}, new String[]{"T0:", ""}));
		cmdMaps97.put("AT1", new InfraredCmdTranslater(new String[]{"T1", "T107"}, new String[]{
				"T1"}, new String[]{"T1:", ""}));
		cmdMaps97.put("AT2", new InfraredCmdTranslater(new String[]{"T2", "T207"}, new String[]{
				"T2"}, new String[]{"T2:", ""}));
		cmdMaps97.put("AT3", new InfraredCmdTranslater(new String[]{"T3", "T307"}, new String[]{
				"T3"}, new String[]{"T3:", ""}));
		cmdMaps97.put("AT4", new InfraredCmdTranslater(new String[]{"T4", "T407"}, new String[]{
				"T4"}, new String[]{"T4:", ""}));
		cmdMaps97.put("AT5", new InfraredCmdTranslater(new String[]{"T5", "T507"}, new String[]{
				"T5"}, new String[]{"T5:", ""}));
		cmdMaps97.put("AT6", new InfraredCmdTranslater(new String[]{"T6", "T607"}, new String[]{
				"T6"}, new String[]{"T6:", ""}));
		cmdMaps97.put("AT7", new InfraredCmdTranslater(new String[]{"T7", "T707"}, new String[]{
				"T7"}, new String[]{"T7:", ""}));
		cmdMaps97.put("AT8", new InfraredCmdTranslater(new String[]{"T8", "T807"}, new String[]{
				"T8"}, new String[]{"T8:", ""}));
		cmdMaps97.put("AT9", new InfraredCmdTranslater(new String[]{"T9", "T907"}, new String[]{
				"T9"}, new String[]{"T9:", ""}));
		cmdMaps97.put("ATA", new InfraredCmdTranslater(new String[]{"TA", "TA07"}, new String[]{
				"TA"}, new String[]{"TA:", ""}));
		cmdMaps97.put("ATB", new InfraredCmdTranslater(new String[]{"TB", "TB07"}, new String[]{
				"TB"}, new String[]{"TB:", ""}));
		cmdMaps97.put("ATC", new InfraredCmdTranslater(new String[]{"TC", "TC07"}, new String[]{
				"TC"}, new String[]{"TC:", ""}));
		cmdMaps97.put("ATD", new InfraredCmdTranslater(new String[]{"TD", "TD07"}, new String[]{
				"TD"}, new String[]{"TD:", ""}));
		// ATE, ATG, ATH and ATM list one code, as in the 07 table, so their first arrays do not
		// differ between the tables.
		cmdMaps97.put("ATE", new InfraredCmdTranslater(new String[]{"TE"}, new String[]{"TE"},
				new String[]{"TE:", ""}));
		// ATF lists TF then TF07 and keeps the five-code T0 to T4 output.
		cmdMaps97.put("ATF", new InfraredCmdTranslater(new String[]{"TF", "TF07"}, new String[]{
				"T0", "T1", "T2", "T3", "T4"}, new String[]{"T0:", "", "T1:", "", "T2:", "",
				"T3:", "", "T4:", ""}));
		cmdMaps97.put("ATG", new InfraredCmdTranslater(new String[]{"TG"}, new String[]{"TG"},
				new String[]{"TG:", ""}));
		cmdMaps97.put("ATH", new InfraredCmdTranslater(new String[]{"TH"}, new String[]{"TH"},
				new String[]{"TH:", ""}));
		cmdMaps97.put("ATM", new InfraredCmdTranslater(new String[]{"TM"}, new String[]{"TM"},
				new String[]{"TM:", ""}));
		cmdMaps97.put("ATI", new InfraredCmdTranslater(new String[]{"TI", "TI07"}, new String[]{
				"TI"}, new String[]{"TI:", ""}));
		cmdMaps97.put("ATJ", new InfraredCmdTranslater(new String[]{"TJ", "TJ07"}, new String[]{
				"TJ"}, new String[]{"TJ:", ""}));
		cmdMaps97.put("ATK", new InfraredCmdTranslater(new String[]{"TK", "TK07"}, new String[]{
				"T8", "T9", "TA"}, new String[]{"T8:", "", "T9:", "", "TA:", ""}));
		cmdMaps97.put("ATL", new InfraredCmdTranslater(new String[]{"TL", "TL07"}, new String[]{
				"TB", "TC", "TD"}, new String[]{"TB:", "", "TC:", "", "TD:", ""}));
		cmdMaps97.put("APA", new InfraredCmdTranslater(new String[]{"PA", "PA07"}, new String[]{
				"P0", "P1", "P2", "P3"}, new String[]{"P0:", "", "P1:", "", "P2:", "", "P3:", ""}));
		cmdMaps97.put("AP0", new InfraredCmdTranslater(new String[]{"P0", "P007"}, new String[]{
				"P0"}, new String[]{"P0:", ""}));
		cmdMaps97.put("AP1", new InfraredCmdTranslater(new String[]{"P1", "P107"}, new String[]{
				"P1"}, new String[]{"P1:", ""}));
		cmdMaps97.put("AP2", new InfraredCmdTranslater(new String[]{"P2", "P207"}, new String[]{
				"P2"}, new String[]{"P2:", ""}));
		cmdMaps97.put("AP3", new InfraredCmdTranslater(new String[]{"P3", "P307"}, new String[]{
				"P3"}, new String[]{"P3:", ""}));
		cmdMaps97.put("AR0", new InfraredCmdTranslater(new String[]{"R0", "R007"}, new String[]{
				"R0"}, new String[]{"R0:", ""}));
		cmdMaps97.put("AR1", new InfraredCmdTranslater(new String[]{"R1", "R107"}, new String[]{
				"R1"}, new String[]{"R1:", ""}));
		cmdMaps97.put("AR2", new InfraredCmdTranslater(new String[]{"R2", "R207"}, new String[]{
				"R2"}, new String[]{"R2:", ""}));
		cmdMaps97.put("AR3", new InfraredCmdTranslater(new String[]{"R3", "R307"}, new String[]{
				"R3"}, new String[]{"R3:", ""}));
		cmdMaps97.put("AR4", new InfraredCmdTranslater(new String[]{"R4", "R407"}, new String[]{
				"R4"}, new String[]{"R4:", ""}));
		cmdMaps97.put("AR5", new InfraredCmdTranslater(new String[]{"R5", "R507"}, new String[]{
				"R5"}, new String[]{"R5:", ""}));
		// ARF lists RF then RF07 and produces R0 to R4, the reverse first-array order of the 07
		// table's ARF.
		cmdMaps97.put("ARF", new InfraredCmdTranslater(new String[]{"RF", "RF07"}, new String[]{
				"R0", "R1", "R2", "R3", "R4"}, new String[]{"R0:", "", "R1:", "", "R2:", "",
				"R3:", "", "R4:", ""}));
		cmdMaps97.put("AR6", new InfraredCmdTranslater(new String[]{"R6", "R607"}, new String[]{
				"R6"}, new String[]{"R6:", ""}));
		// AR7 lists only R7, and AS0 to AS3 and AN0 to AN3 below list only their suffixed codes,
		// so these entries are the same in both tables.
		cmdMaps97.put("AR7", new InfraredCmdTranslater(new String[]{"R7"}, new String[]{"R7"},
				new String[]{"R7:", ""}));
		cmdMaps97.put("AS0", new InfraredCmdTranslater(new String[]{"S007"}, new String[]{"S0"},
				new String[]{"S0:", ""}));
		cmdMaps97.put("AS1", new InfraredCmdTranslater(new String[]{"S107"}, new String[]{"S1"},
				new String[]{"S1:", ""}));
		cmdMaps97.put("AS2", new InfraredCmdTranslater(new String[]{"S207"}, new String[]{"S2"},
				new String[]{"S2:", ""}));
		cmdMaps97.put("AS3", new InfraredCmdTranslater(new String[]{"S307"}, new String[]{"S3"},
				new String[]{"S3:", ""}));
		cmdMaps97.put("AN0", new InfraredCmdTranslater(new String[]{"N007"}, new String[]{"N0"},
				new String[]{"N0:", ""}));
		cmdMaps97.put("AN1", new InfraredCmdTranslater(new String[]{"N107"}, new String[]{"N1"},
				new String[]{"N1:", ""}));
		cmdMaps97.put("AN2", new InfraredCmdTranslater(new String[]{"N207"}, new String[]{"N2"},
				new String[]{"N2:", ""}));
		cmdMaps97.put("AN3", new InfraredCmdTranslater(new String[]{"N307"}, new String[]{"N3"},
				new String[]{"N3:", ""}));
		cmdMaps97.put("AH1", new InfraredCmdTranslater(new String[]{"H1", "H107"}, new String[]{
				"H1"}, new String[]{"H1:", ""}));
		cmdMaps97.put("AH2", new InfraredCmdTranslater(new String[]{"H2", "H207"}, new String[]{
				"H2"}, new String[]{"H2:", ""}));
		cmdMaps97.put("AH3", new InfraredCmdTranslater(new String[]{"H3", "H307"}, new String[]{
				"H3"}, new String[]{"H3:", ""}));
		cmdMaps97.put("AH4", new InfraredCmdTranslater(new String[]{"H4", "H407"}, new String[]{
				"H4"}, new String[]{"H4:", ""}));
		cmdMaps97.put("AH5", new InfraredCmdTranslater(new String[]{"H5", "H507"}, new String[]{
				"H5"}, new String[]{"H5:", ""}));
		// AH6 and AHB to AHD put the base key before the suffixed one and keep the five-code
		// expansions.
		cmdMaps97.put("AH6", new InfraredCmdTranslater(new String[]{"H6", "H607"}, new String[]{
				"H60", "H61", "H62", "H63", "H64"}, new String[]{"H60:", "", "H61:", "", "H62:",
				"", "H63:", "", "H64:", ""}));
		cmdMaps97.put("AH7", new InfraredCmdTranslater(new String[]{"H7", "H707"}, new String[]{
				"H7"}, new String[]{"H7:", ""}));
		cmdMaps97.put("AH8", new InfraredCmdTranslater(new String[]{"H8", "H807"}, new String[]{
				"H8"}, new String[]{"H8:", ""}));
		cmdMaps97.put("AH9", new InfraredCmdTranslater(new String[]{"H9", "H907"}, new String[]{
				"H9"}, new String[]{"H9:", ""}));
		cmdMaps97.put("AHA", new InfraredCmdTranslater(new String[]{"HA", "HA07"}, new String[]{
				"HA"}, new String[]{"HA:", ""}));
		cmdMaps97.put("AHB", new InfraredCmdTranslater(new String[]{"HB", "HB07"}, new String[]{
				"HB0", "HB1", "HB2", "HB3", "HB4"}, new String[]{"HB0:", "", "HB1:", "", "HB2:",
				"", "HB3:", "", "HB4:", ""}));
		cmdMaps97.put("AHC", new InfraredCmdTranslater(new String[]{"HC", "HC07"}, new String[]{
				"HC0", "HC1", "HC2", "HC3", "HC4"}, new String[]{"HC0:", "", "HC1:", "", "HC2:",
				"", "HC3:", "", "HC4:", ""}));
		cmdMaps97.put("AHD", new InfraredCmdTranslater(new String[]{"HD", "HD07"}, new String[]{
				"HD0", "HD1", "HD2", "HD3", "HD4"}, new String[]{"HD0:", "", "HD1:", "", "HD2:",
				"", "HD3:", "", "HD4:", ""}));
		// AX0, AXA, AXB and AXC list only the 07-suffixed code, just as in the 07 table.
		cmdMaps97.put("AX0", new InfraredCmdTranslater(new String[]{"X007"}, new String[]{
				"X00", "X01", "X02", "X03", "X04"}, new String[]{"X00:", "", "X01:", "", "X02:",
				"", "X03:", "", "X04:", ""}));
		cmdMaps97.put("AXA", new InfraredCmdTranslater(new String[]{"XA07"}, new String[]{"XA"},
				new String[]{"XA:", ""}));
		cmdMaps97.put("AXB", new InfraredCmdTranslater(new String[]{"XB07"}, new String[]{"XB"},
				new String[]{"XB:", ""}));
		cmdMaps97.put("AXC", new InfraredCmdTranslater(new String[]{"XC07"}, new String[]{"XC"},
				new String[]{"XC:", ""}));
		cmdMaps97.put("AXG", new InfraredCmdTranslater(new String[]{"XF", "XG07"}, new String[]{
				"XG"}, new String[]{"XG:", ""}));
		// AXF lists XF then XF07 and takes its outputs from XF07's XF0 to XF4 expansion.
		cmdMaps97.put("AXF", new InfraredCmdTranslater(new String[]{"XF", "XF07"}, new String[]{
				"XF0", "XF1", "XF2", "XF3", "XF4"}, new String[]{"XF0:", "", "XF1:", "", "XF2:",
				"", "XF3:", "", "XF4:", ""}));
		cmdMaps97.put("AXH", new InfraredCmdTranslater(new String[]{"XH07"}, new String[]{
				"XH0", "XH1", "XH2", "XH3", "XH4"}, new String[]{"XH0:", "", "XH1:", "", "XH2:",
				"", "XH3:", "", "XH4:", ""}));
		cmdMaps97.put("AXI", new InfraredCmdTranslater(new String[]{"XI07"}, new String[]{
				"XI0", "XI1", "XI2", "XI3", "XI4"}, new String[]{"XI0:", "", "XI1:", "", "XI2:",
				"", "XI3:", "", "XI4:", ""}));
		cmdMaps97.put("AXJ", new InfraredCmdTranslater(new String[]{"XJ07"}, new String[]{
				"XJ0", "XJ1", "XJ2", "XJ3", "XJ4"}, new String[]{"XJ0:", "", "XJ1:", "", "XJ2:",
				"", "XJ3:", "", "XJ4:", ""}));
		cmdMaps97.put("AXK", new InfraredCmdTranslater(new String[]{"XK07"}, new String[]{
				"XK0", "XK1", "XK2", "XK3", "XK4"}, new String[]{"XK0:", "", "XK1:", "", "XK2:",
				"", "XK3:", "", "XK4:", ""}));
		cmdMaps97.put("AXL", new InfraredCmdTranslater(new String[]{"XL07"}, new String[]{
				"XL0", "XL1", "XL2", "XL3", "XL4"}, new String[]{"XL0:", "", "XL1:", "", "XL2:",
				"", "XL3:", "", "XL4:", ""}));
		// AD0 ends the table with D007 as its only first-array code and D00 to D04 as outputs,
		// matching the last entry of init07.
		cmdMaps97.put("AD0", new InfraredCmdTranslater(new String[]{"D007"}, new String[]{
				"D00", "D01", "D02", "D03", "D04"}, new String[]{"D00:", "", "D01:", "", "D02:",
				"", "D03:", "", "D04:", ""}));
	}
}
