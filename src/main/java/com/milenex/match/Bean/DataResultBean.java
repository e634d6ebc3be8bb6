/*
 * Declares no fields or methods; instances carry no data.
 */
package com.milenex.match.Bean;

public class DataResultBean {
}
