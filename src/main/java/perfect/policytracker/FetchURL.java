package perfect.policytracker;

/**
 * CalReg keeps one of these; it holds nothing more.
 */
public class FetchURL {

}
