package com.milenex.match.Bean;

/**
 * The school list: ids and names, read as CategoryResultBean's.
 */
public class GetSchoolBean extends CategoryResultBean {
}
