package com.jaltavo.smartlib.bean;

/**
 * 指令转换定义bean.
 * <p>
 * 该类仅在定义用.其字段为protected，注意不要误操作.
 */
public class InfraredCmdTranslater {
	/** 将指令转换为发送硬件使用的指令.由于一条智能指令可能会被转为多条硬件指令，将会有多个值 */
	protected String[] cmdsToSend = null;
	/** 指令返回的内容中需要做期望判断.数组中的每个值都需要包含在返回值中，才会被认为是期望. */
	protected String[] expectedPrefix = null;
	/** 返回值中需要替换的字符串，按(原字符串, 替换后字符串)成对排列 */
	protected String[] replaceMap = null;

	/**
	 * 构造函数.请在构造前验证参数有效性.
	 * 
	 * @param cmdsToSend
	 *            将指令转换为发送硬件使用的指令.
	 * @param expectedPrefix
	 *            指令返回的内容中需要做期望判断.
	 */
	public InfraredCmdTranslater(String[] cmdsToSend, String[] expectedPrefix) {
		// The arrays are stored by reference, not copied, so later changes by the caller show
		// through here.
		this.cmdsToSend = cmdsToSend;
		this.expectedPrefix = expectedPrefix;
	}
	
	/**
	 * 构造函数.请在构造前验证参数有效性.
	 * 
	 * @param cmdsToSend
	 *            将指令转换为发送硬件使用的指令.
	 * @param expectedPrefix
	 *            指令返回的内容中需要做期望判断.
	 * 
	 * @param replaceMap
	 *            返回值中需要替换的字符串，按(原字符串, 替换后字符串)成对排列
	 */
	public InfraredCmdTranslater(String[] cmdsToSend, String[] expectedPrefix, String[] replaceMap) {
		// replaceMap must have even length, because sendResult reads it as (from, to) pairs.
		this.cmdsToSend = cmdsToSend;
		this.expectedPrefix = expectedPrefix;
		this.replaceMap = replaceMap;
	}
}
